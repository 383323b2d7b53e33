// Stand-in for AndEngine's menu item decorator (obfuscated name; which effect it adds is not visible): a menu item that passes everything to the item it wraps.
package org.andengine.c.c.b.b.a;

public class b implements org.andengine.c.c.b.b.a_2 {
	private final org.andengine.c.c.b.b.a_2 menuItem;

	public b(org.andengine.c.c.b.b.a_2 menuItem) {
		this.menuItem = menuItem;
	}

	/** The wrapped item, which MenuScene attaches and hit-tests. */
	public org.andengine.c.c.b.b.a_2 getDecoratedItem() {
		return menuItem;
	}

	/** getID. */
	@Override
	public int b() {
		return menuItem.b();
	}

	/** setPosition. */
	@Override
	public void b(float x, float y) {
		menuItem.b(x, y);
	}
}
