package com.raldaro.trollface.run.scene;

/**
 * The switch map of the contact result of {@link LevelScene#access$5700}: its callers switch on
 * {@code a[result - 1]}, so the result runs from 1 to 3.
 */
final class LevelScene$57 {
	static final int[] a = {1, 2, 3};

	private LevelScene$57() {
	}
}
