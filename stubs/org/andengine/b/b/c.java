// Stand-in for AndEngine's IUpdateHandler (obfuscated name): called once a frame with the seconds elapsed.
package org.andengine.b.b;

public interface c {
	void a_(float secondsElapsed);

	void a_();
}
