// Stand-in for AndEngine, which no registry serves: only what Bubble Hunt calls, with no renderer.
package org.andengine.engine.options;

public class AudioOptions {
	private final SoundOptions mSoundOptions = new SoundOptions();
	private boolean mNeedsSound;

	public boolean needsSound() {
		return this.mNeedsSound;
	}

	public AudioOptions setNeedsSound(final boolean pNeedsSound) {
		this.mNeedsSound = pNeedsSound;
		return this;
	}

	public SoundOptions getSoundOptions() {
		return this.mSoundOptions;
	}
}
