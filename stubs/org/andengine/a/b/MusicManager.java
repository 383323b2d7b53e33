// Stand-in for AndEngine's MusicManager (the game never names it): the music's master volume.
package org.andengine.a.b;

public class MusicManager extends org.andengine.a.BaseAudioManager {
}
