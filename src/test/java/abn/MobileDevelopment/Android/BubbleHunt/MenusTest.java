/*
 * Drives the menus through taps on the 800x480 camera, always at x 400 and at fixed heights, and
 * through the Back key. It then checks which screen is current, the high score text and the sound
 * setting held by DataProvider. Each test begins on the main menu of an activity launched in the
 * base class, with its singletons cleared first.
 */
package abn.MobileDevelopment.Android.BubbleHunt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import abn.MobileDevelopment.Android.BubbleHunt.NavigationFramework.DataProvider;
import abn.MobileDevelopment.Android.BubbleHunt.Screens.HelpScreen;
import abn.MobileDevelopment.Android.BubbleHunt.Screens.LevelSelectionScreenNew;
import abn.MobileDevelopment.Android.BubbleHunt.Screens.MainMenuScreenNew;
import abn.MobileDevelopment.Android.BubbleHunt.Screens.SettingsScreen;

import java.util.List;

import org.andengine.entity.scene.menu.item.IMenuItem;
import org.junit.Test;

public class MenusTest extends GameTestBase {
	/**
	 * Heights of menu items in camera pixels: PLAY, SETTINGS and HELP lie on the main menu, and
	 * SOUND_TOGGLE is the sound item on the settings screen.
	 */
	static final float PLAY = 170, SETTINGS = 250, HELP = 330, SOUND_TOGGLE = 302;

	@Test
	public void mainMenuOpensLevelSelectionSettingsAndHelp() {
		tap(400, PLAY);
		assertTrue(current() instanceof LevelSelectionScreenNew);
		// Back from each sub-screen has to land on the main menu, or the next tap would hit
		// whatever lies at that height on the sub-screen.
		back();
		tap(400, SETTINGS);
		assertTrue(current() instanceof SettingsScreen);
		back();
		tap(400, HELP);
		assertTrue(current() instanceof HelpScreen);
		// A tap near the top edge hits no item, so Help stays current.
		tap(400, 20);
		assertTrue(current() instanceof HelpScreen);
	}

	@Test
	public void soundToggleSwitchesSoundOffAndOnAndSilencesEffects() {
		tap(400, SETTINGS);
		IMenuItem on = field(current(), "m_SoundOnMenuItem"), off = field(current(), "m_SoundOffMenuItem");
		// The item alternates: this tap turns sound off, the next turns it on again, and the third
		// one below leaves it off for the round.
		tap(400, SOUND_TOGGLE);
		assertFalse(DataProvider.getInstance().isSoundOn());
		assertTrue(off.isVisible() && !on.isVisible());
		tap(400, SOUND_TOGGLE);
		assertTrue(DataProvider.getInstance().isSoundOn());
		assertTrue(on.isVisible() && !off.isVisible());

		tap(400, SOUND_TOGGLE);
		back();
		// The first tap opens level selection, and the second hits the row at the same height
		// there, which starts a round.
		tap(400, PLAY);
		tap(400, PLAY);
		// Two frames run before the tap fires one arrow; with sound off, neither the shot nor any
		// bubble counts a play.
		frames(2);
		tap(400, 200);
		assertEquals("Arrows : 29", text(current(), "m_ArrowsText"));
		assertEquals(0, plays("WeaponFire") + plays("BubblePop"));
	}

	@Test
	public void helpShowsTheInstructionsBubbleValuesAndHighScore() {
		DataProvider.getInstance().setHighScore(75);
		tap(400, HELP);
		assertTrue(texts(current()).containsAll(List.of("Aim the arrow at target by", "5 points", "10 points",
				"20 points + bonus arrow", "Highest : 75")));
	}

	@Test
	public void backReturnsOneScreenRefreshingItsHighScoreAndFinishesOnTheMainMenu() {
		MainMenuScreenNew menu = (MainMenuScreenNew) current();
		tap(400, HELP);
		DataProvider.getInstance().setHighScore(40);
		back();
		assertSame(menu, current());
		assertEquals("Highest : 40", text(menu, "m_HighestScore"));
		// Back on the main menu finishes the activity instead of moving to another screen.
		assertFalse(activity.isFinishing());
		back();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void subScreensRefreshTheirHighScoreEvenWhenItGrowsLonger() {
		for (float item : new float[] { PLAY, SETTINGS, HELP }) {
			tap(400, item);
			// Starting from 0, the high score becomes 25, 275 and then 2775, one digit longer each
			// time; Activate is called by hand so that the screen rebuilds its text after the
			// change.
			DataProvider.getInstance().setHighScore(DataProvider.getInstance().getHighScore() * 10 + 25);
			current().Activate();
			assertEquals("Highest : " + DataProvider.getInstance().getHighScore(), text(current(), "m_HighestScore"));
			back();
		}
	}

	@Test
	public void highScoreAndSoundSettingSurviveARestart() throws Exception {
		DataProvider.getInstance().setHighScore(120);
		tap(400, SETTINGS);
		tap(400, SOUND_TOGGLE);
		// launch clears the singletons and builds a new activity, so the score and the sound
		// setting have to come back from storage.
		launch();
		assertEquals("Highest : 120", text(current(), "m_HighestScore"));
		assertFalse(DataProvider.getInstance().isSoundOn());
	}
}
