// Stand-in for AndEngine's MenuScene (obfuscated name): a scene of menu items; a release on an item calls the click listener c (a_3) with it; d is its menu animator.
package org.andengine.c.c.b;

import java.util.ArrayList;

public class a_2 extends org.andengine.c.c.e {
	/** The menu item click listener. */
	public a_3 c;
	/** The menu animator: a(menuScene) lays out the items. */
	public final MenuAnimator d = new MenuAnimator();

	private final ArrayList<org.andengine.c.c.b.b.a_2> menuItems = new ArrayList<org.andengine.c.c.b.b.a_2>();

	/** The camera is not needed here: items are hit-tested in scene coordinates. */
	public a_2(org.andengine.b.a.b camera) {
	}

	/** addMenuItem: attaches the (decorated) item's entity and makes it touchable. */
	public void a(org.andengine.c.c.b.b.a_2 menuItem) {
		menuItems.add(menuItem);
		c(entityOf(menuItem));
	}

	private static org.andengine.c.a_2 entityOf(org.andengine.c.c.b.b.a_2 menuItem) {
		org.andengine.c.c.b.b.a_2 item = menuItem;
		while (item instanceof org.andengine.c.c.b.b.a.b) {
			item = ((org.andengine.c.c.b.b.a.b) item).getDecoratedItem();
		}
		return (org.andengine.c.a_2) item;
	}

	/** onSceneTouchEvent: the scene's own dispatch; if nothing took the event, the menu items, last added first: a release on one calls the listener. */
	@Override
	public boolean a(org.andengine.e.b.a_2 touchEvent) {
		if (super.a(touchEvent)) {
			return true;
		}
		for (int i = menuItems.size() - 1; i >= 0; i--) {
			org.andengine.c.c.b.b.a_2 item = menuItems.get(i);
			if (contains(entityOf(item), touchEvent.a(), touchEvent.b())) {
				if (touchEvent.f() && c != null) {
					return c.a(item);
				}
				return true;
			}
		}
		return false;
	}

	/** IOnMenuItemClickListener: called with the item released on; returns whether it took the click. */
	public interface a_3 {
		boolean a(org.andengine.c.c.b.b.a_2 menuItem);
	}

	/** IMenuAnimator (the game never names the type). */
	public static class MenuAnimator {
		/** buildAnimations: the game places every item itself right after this call, so it leaves them where they are. */
		public void a(a_2 menuScene) {
		}
	}
}
