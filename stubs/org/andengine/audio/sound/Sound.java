// Stand-in for AndEngine, which no registry serves: only what Bubble Hunt calls, with no renderer.
package org.andengine.audio.sound;

/** A sound in the SoundPool. It plays once loaded and until released, and counts its plays. */
public class Sound {
	private final SoundManager mSoundManager;
	private final int mSoundID;
	private boolean mLoaded;
	private boolean mReleased;
	private int mPlayCount;

	Sound(final SoundManager pSoundManager, final int pSoundID) {
		this.mSoundManager = pSoundManager;
		this.mSoundID = pSoundID;
	}

	public void setLoaded(final boolean pLoaded) {
		this.mLoaded = pLoaded;
	}

	public void play() {
		if (this.mLoaded && !this.mReleased) {
			this.mSoundManager.getSoundPool().play(this.mSoundID, 1, 1, 1, 0, 1);
			this.mPlayCount++;
		}
	}

	public int getPlayCount() {
		return this.mPlayCount;
	}

	public void release() {
		this.mSoundManager.getSoundPool().unload(this.mSoundID);
		this.mReleased = true;
	}

	public boolean isReleased() {
		return this.mReleased;
	}
}
