/*
 * Finish listener for PreviousPageButton's background slide: its second a(...) sets the select
 * scene's idle back to true.
 */
package com.raldaro.trollface.run.scene;

final class PreviousPageListener implements org.andengine.c.a.h.a_2 {
	final PreviousPageButton owner;

	PreviousPageListener(PreviousPageButton prev_page_button) {
		owner = prev_page_button;
	}

	@Override
	public void a(final Object pItem) {
	}

	@Override
	public void a(org.andengine.g.g.g pModifier, Object pItem) {
		owner.selectScene.idle = true;
	}
}
