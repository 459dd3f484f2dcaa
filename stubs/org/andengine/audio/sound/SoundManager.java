// Stand-in for AndEngine, which no registry serves: only what Bubble Hunt calls, with no renderer.
package org.andengine.audio.sound;

import android.media.SoundPool;

public class SoundManager {
	private final SoundPool mSoundPool;

	public SoundManager(final int pMaxSimultaneousStreams) {
		this.mSoundPool = new SoundPool.Builder().setMaxStreams(pMaxSimultaneousStreams).build();
	}

	public SoundPool getSoundPool() {
		return this.mSoundPool;
	}
}
