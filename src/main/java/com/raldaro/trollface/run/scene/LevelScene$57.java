package com.raldaro.trollface.run.scene;

final class LevelScene$57 {
	static final int[] a = {1, 2, 3};

	private LevelScene$57() {
	}
}
