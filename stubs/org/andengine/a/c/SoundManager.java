// Stand-in for AndEngine's SoundManager (the game never names it): the sounds' master volume.
package org.andengine.a.c;

public class SoundManager extends org.andengine.a.BaseAudioManager {
}
