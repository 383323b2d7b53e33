// Stand-in for AndEngine's IEntity (obfuscated name): what every node of the entity tree offers to code that holds it by this type.
package org.andengine.c;

public interface b_2 {
	/** getX: the position on the parent (anchor at the centre). */
	float z();

	/** getY. */
	float A();

	/** setVisible. */
	void b(boolean visible);

	/** setIgnoreUpdate. */
	void c(boolean ignoreUpdate);

	/** detachSelf. */
	boolean N();

	/** dispose. */
	void V();
}
