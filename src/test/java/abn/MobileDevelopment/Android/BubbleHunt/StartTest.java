/*
 * Checks the state right after launch: the main menu is both the current screen and the engine's
 * scene, and every texture region has its expected size. It also checks that both fonts and all
 * three sounds are loaded, and that the ad view shares a frame with the render surface. A second
 * test shows that unknown names give null and that destroy releases the sounds.
 */
package abn.MobileDevelopment.Android.BubbleHunt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import abn.MobileDevelopment.Android.BubbleHunt.NavigationFramework.ResourceFactory;
import abn.MobileDevelopment.Android.BubbleHunt.NavigationFramework.ScreenManager;
import abn.MobileDevelopment.Android.BubbleHunt.Screens.MainMenuScreenNew;

import android.view.ViewGroup;

import com.google.ads.AdView;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.view.RenderSurfaceView;
import org.junit.Test;

public class StartTest extends GameTestBase {

	@Test
	public void startsOnTheMainMenuWithEveryResourceFromTheAssets() {
		assertTrue(current() instanceof MainMenuScreenNew);
		assertSame(current(), ScreenManager.getInstance().getEngine().getScene());
		assertEquals("Highest : 0", text(current(), "m_HighestScore"));

		ResourceFactory resources = ResourceFactory.getInstance();
		// Name, width and height in turn, for each of the 23 texture regions.
		String sizes = "Background 800 480 WoodenBoard 500 420 Play 200 60 Settings 200 60 Help 200 60 Easy 200 60"
				+ " Medium 200 60 Hard 200 60 Sound 200 60 SoundOn 64 64 SoundOff 64 64 Tap 64 40 Boat 160 50 Stand 16 34"
				+ " Gun 68 8 SeaAnemone 64 64 LargeBubble 60 60 MediumBubble 40 40 SmallBubble 24 24 Arrow 48 6"
				+ " Resume 200 60 PlayAgain 200 60 MainMenu 200 60";
		String[] words = sizes.split(" ");
		assertEquals(23 * 3, words.length);
		for (int i = 0; i < words.length; i += 3) {
			ITextureRegion region = resources.getTextureRegion(words[i]);
			// The region name is the assertion message, so a failure tells which region is off.
			assertEquals(words[i], Float.parseFloat(words[i + 1]), region.getWidth(), 0);
			assertEquals(words[i], Float.parseFloat(words[i + 2]), region.getHeight(), 0);
		}
		assertNotNull(resources.getFont("TextMessageFont"));
		assertNotNull(resources.getFont("ScoreFont"));
		for (String sound : new String[] { "BubblePop", "BubbleBurst", "WeaponFire" })
			assertNotNull(sound, resources.getSound(sound));

		ViewGroup content = activity.findViewById(android.R.id.content);
		// The content's first child is a frame holding the render surface first and the ad view
		// second.
		ViewGroup frame = (ViewGroup) content.getChildAt(0);
		assertTrue(frame.getChildAt(0) instanceof RenderSurfaceView);
		assertTrue(frame.getChildAt(1) instanceof AdView);
	}

	@Test
	public void unknownKeysAndMissingSoundsGiveNullAndDestroyReleasesTheSounds() {
		ResourceFactory resources = ResourceFactory.getInstance();
		assertNull(resources.getTextureRegion("Nothing"));
		assertNull(resources.getFont("Nothing"));
		// Adding a sound whose asset does not exist leaves no sound under that name instead of
		// throwing.
		resources.addSound("Missing", "missing.wav");
		assertNull(resources.getSound("Missing"));

		resources.destroy();
		// Released sounds stay in the factory, so getSound still finds them.
		assertTrue(resources.getSound("WeaponFire").isReleased());
		assertTrue(resources.getSound("BubblePop").isReleased());
		assertTrue(resources.getSound("BubbleBurst").isReleased());
	}
}
