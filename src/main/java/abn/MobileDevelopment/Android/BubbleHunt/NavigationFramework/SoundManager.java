/*
 * Plays a named sound from ResourceFactory only while DataProvider reports sound on. Unknown names
 * play nothing.
 */
package abn.MobileDevelopment.Android.BubbleHunt.NavigationFramework;

import org.andengine.audio.sound.Sound;

public class SoundManager {
	
	public static void play(String soundName) {
		if (DataProvider.getInstance().isSoundOn()) {
			Sound sound = ResourceFactory.getInstance().getSound(soundName);
			if (sound != null) {
				sound.play();
			}
		}
	}
}
