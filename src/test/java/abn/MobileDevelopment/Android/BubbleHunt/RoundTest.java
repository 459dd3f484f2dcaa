/*
 * Plays rounds through the real menus and checks them by reading private fields of the game
 * screen, its weapon and its bubbles by reflection. A round starts through play, which taps Play
 * and then a level row. frames advances the engine so that bubbles rise and arrows fly, and taps
 * aim and fire the weapon. Some tests call OnBubbleBurst directly, with a null first argument, to
 * score without aiming. Box2D positions are in metres and are multiplied by 32 to compare them
 * with camera pixels.
 */
package abn.MobileDevelopment.Android.BubbleHunt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import abn.MobileDevelopment.Android.BubbleHunt.Bodies.Arrow;
import abn.MobileDevelopment.Android.BubbleHunt.Bodies.Bubble;
import abn.MobileDevelopment.Android.BubbleHunt.Bodies.SeaAnemone;
import abn.MobileDevelopment.Android.BubbleHunt.Bodies.Weapon;
import abn.MobileDevelopment.Android.BubbleHunt.NavigationFramework.DataProvider;
import abn.MobileDevelopment.Android.BubbleHunt.Screens.GameOverScreen;
import abn.MobileDevelopment.Android.BubbleHunt.Screens.GameScreen;
import abn.MobileDevelopment.Android.BubbleHunt.Screens.MainMenuScreenNew;
import abn.MobileDevelopment.Android.BubbleHunt.Screens.PauseScreen;

import android.view.MotionEvent;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;
import org.junit.Test;

public class RoundTest extends GameTestBase {
	/**
	 * Rows share these heights on every screen. On level selection they are Easy, Medium and Hard.
	 * On the pause screen the first resumes and the second goes to the main menu. On game over the
	 * second plays again and the third goes to the main menu.
	 */
	static final float ROW_1 = 170, ROW_2 = 250, ROW_3 = 330;

	GameScreen play(float level) {
		tap(400, ROW_1);
		tap(400, level);
		return (GameScreen) current();
	}

	/**
	 * The bubble an anemone holds right now; it can be null between bubbles, which the spawn test
	 * allows for.
	 */
	static Bubble bubble(GameScreen game, int anemone) {
		return field(GameTestBase.<SeaAnemone[]>field(game, "m_SeaAnemones")[anemone], "m_Bubble");
	}

	static Body body(Bubble bubble) {
		return field(bubble, "m_BubbleBody");
	}

	@Test
	public void eachLevelStartsARoundWithItsBubbleSpeed() {
		// Velocities are in metres per second, with negative y being the way bubbles rise.
		float[] speeds = { -4, -8, -12 };
		for (int level = 0; level < 3; level++) {
			// ROW_1 + 80 * level gives 170, 250 and 330, the three level rows.
			GameScreen game = play(ROW_1 + 80 * level);
			assertEquals(DataProvider.Level.values()[level], DataProvider.getInstance().CurrentLevel);
			frames(2);
			for (int anemone = 0; anemone < 3; anemone++)
				assertEquals(speeds[level], body(bubble(game, anemone)).getLinearVelocity().y, 0);
			back();
			assertTrue(current() instanceof PauseScreen);
			tap(400, ROW_2);
			assertTrue(current() instanceof MainMenuScreenNew);
		}
	}

	@Test
	public void aPressFiresOneArrowTowardItUntilNoneAreLeft() {
		GameScreen game = play(ROW_1);
		Weapon weapon = field(game, "m_Weapon");
		// The press sets the aim. The move and release are 10 pixels off, yet the gun angle
		// matches the press point seen from the pivot at (50, 356): atan2(100 - 356, 400 - 50).
		touch(MotionEvent.ACTION_DOWN, 400, 100);
		touch(MotionEvent.ACTION_MOVE, 410, 110);
		touch(MotionEvent.ACTION_UP, 410, 110);
		assertEquals("Arrows : 29", text(game, "m_ArrowsText"));
		assertEquals(1, plays("WeaponFire"));
		assertEquals(Math.atan2(100 - 356, 400 - 50), GameTestBase.<Body>field(weapon, "m_GunBody").getAngle(), 1e-5);

		// Its speed grows with the touch's distance: it is half way there after 1/10 s.
		Arrow arrow = weapon.getArrows().get(0);
		frames(6);
		// (225, 228) is midway between the pivot (50, 356) and the press (400, 100), divided by 32
		// to get metres; 6 frames make 0.1 s.
		assertEquals(new Vector2(225, 228).scl(1 / 32f).dst(arrow.getPosition()), 0, 0.1);
		// After 0.5 s more the arrow has left, so the weapon has dropped it and detached its
		// sprite.
		frames(30);
		assertTrue(weapon.getArrows().isEmpty());
		assertNull(GameTestBase.<Entity>field(arrow, "m_ArrowSprite").getParent());

		// One arrow is already spent, so of these 30 taps 29 fire and the last finds none. That
		// leaves 0 arrows and 29 still listed, since no frame has run, and 30 fire sounds counting
		// the first shot.
		for (int shot = 0; shot < 30; shot++)
			tap(400, 100);
		assertEquals("Arrows : 0", text(game, "m_ArrowsText"));
		assertEquals(29, weapon.getArrows().size());
		assertEquals(30, plays("WeaponFire"));
	}

	@Test
	public void eachAnemoneKeepsOneBubbleRisingFromABagOfThreeLargeTwoMediumOneSmall() {
		// Hard is the fastest level, so each anemone cycles through its bubbles in the fewest
		// frames.
		GameScreen game = play(ROW_3);
		List<List<Bubble>> spawned = new ArrayList<List<Bubble>>();
		for (int anemone = 0; anemone < 3; anemone++)
			spawned.add(new ArrayList<Bubble>());
		// A bubble counts as new when it differs from the last one recorded for its anemone; the
		// loop runs until each anemone has shown seven.
		while (spawned.get(0).size() < 7 || spawned.get(1).size() < 7 || spawned.get(2).size() < 7) {
			frames(1);
			for (int anemone = 0; anemone < 3; anemone++) {
				List<Bubble> bubbles = spawned.get(anemone);
				Bubble bubble = bubble(game, anemone);
				if (bubble != null && (bubbles.isEmpty() || bubbles.get(bubbles.size() - 1) != bubble))
					bubbles.add(bubble);
			}
		}
		// Each spawn plays one pop, so the play count matches every bubble seen across all three
		// anemones.
		assertEquals(spawnsSoFar(spawned), plays("BubblePop"));
		for (List<Bubble> bubbles : spawned) {
			List<String> types = new ArrayList<String>();
			// The first six make one bag of 3 large, 2 medium and 1 small, in any order, and each
			// is already gone from the scene; the seventh is still attached.
			for (Bubble bubble : bubbles.subList(0, 6)) {
				types.add(bubble.getType());
				assertNull(GameTestBase.<Entity>field(bubble, "m_BubbleSprite").getParent());
			}
			assertEquals(3, Collections.frequency(types, "LargeBubble"));
			assertEquals(2, Collections.frequency(types, "MediumBubble"));
			assertEquals(1, Collections.frequency(types, "SmallBubble"));
			assertSame(game, GameTestBase.<Entity>field(bubbles.get(6), "m_BubbleSprite").getParent());
		}
	}

	@Test
	public void anArrowMeetingABubbleBurstsItIntoItsPointsAndScores() {
		GameScreen game = play(ROW_1);
		// 40 frames let the first bubble rise into reach.
		frames(40);
		Bubble bubble = bubble(game, 0);
		// Target in pixels; the tap aims 4 * 32 / 5 = 25.6 pixels above it, where the bubble will
		// be when the arrow arrives.
		Vector2 target = body(bubble).getPosition().cpy().scl(32);
		// The arrow reaches the touch in 1/5 s, while the bubble rises 4 m/s.
		tap(target.x, target.y - 4 * 32 / 5f);
		// Stops at the burst: the arrow flies on and may meet the next column's bubble.
		for (int frame = 0; frame < 30 && !bubble.isIsBurst(); frame++)
			frames(1);

		assertTrue(bubble.isIsBurst());
		assertNull(GameTestBase.<Entity>field(bubble, "m_BubbleSprite").getParent());
		assertSame(game, GameTestBase.<Entity>field(bubble, "m_BubbleScore").getParent());
		assertEquals(1, plays("BubbleBurst"));
		// Large, medium and small give 5, 10 and 20 points, and the small one also adds an arrow;
		// the score gains the first word of this text.
		Map<String, String> points = Map.of("LargeBubble", "5", "MediumBubble", "10", "SmallBubble", "20 (+1)");
		assertEquals(points.get(bubble.getType()), text(bubble, "m_BubbleScore"));
		assertEquals("Score : " + points.get(bubble.getType()).split(" ")[0], text(game, "m_ScoreText"));
		// The shot spent one of 30 arrows, which only a small bubble gives back.
		assertEquals(bubble.getType().equals("SmallBubble") ? 30 : 29, GameTestBase.<Weapon>field(game, "m_Weapon").getArrowsLeft());
	}

	@Test
	public void burstsScoreByTypeWithABonusArrowForSmallAndOnlyOnce() throws Exception {
		GameScreen game = play(ROW_1);
		// One frame so that each anemone holds a bubble to burst.
		frames(1);
		// m_Type is set by reflection so that the three anemones give one bubble of each kind.
		Field type = Bubble.class.getDeclaredField("m_Type");
		type.setAccessible(true);
		String[] types = { "LargeBubble", "MediumBubble", "SmallBubble" };
		for (int anemone = 0; anemone < 3; anemone++) {
			type.set(bubble(game, anemone), types[anemone]);
			game.OnBubbleBurst(null, bubble(game, anemone));
		}
		// Bursting the small bubble again adds nothing: 5 + 10 + 20 = 35 points, 30 + 1 = 31
		// arrows and 3 burst sounds.
		game.OnBubbleBurst(null, bubble(game, 2));
		assertEquals("Score : 35", text(game, "m_ScoreText"));
		assertEquals(31, GameTestBase.<Weapon>field(game, "m_Weapon").getArrowsLeft());
		assertEquals(3, plays("BubbleBurst"));
	}

	/** Fires every arrow left, steeply up so that none meets a bubble, and lets them all leave. */
	int shootAllArrows(GameScreen game) {
		Weapon weapon = field(game, "m_Weapon");
		// Taps at (300, 0) aim at the top edge, above the bubbles, until the weapon has no arrows
		// left.
		while (weapon.getArrowsLeft() > 0)
			tap(300, 0);
		// After one frame the arrows are still in flight and the round has to go on; 40 more
		// frames let them all leave, which ends it.
		frames(1);
		assertSame("no game over while arrows fly", game, current());
		frames(40);
		return field(game, "m_Score");
	}

	@Test
	public void roundEndsOnceTheLastArrowHasLeftSavingOnlyABeatenHighScore() {
		GameScreen game = play(ROW_2);
		frames(1);
		// One burst gives a score above 0, enough to beat the starting high score.
		game.OnBubbleBurst(null, bubble(game, 0));
		int score = shootAllArrows(game);
		assertTrue(current() instanceof GameOverScreen);
		assertTrue(texts(current()).contains("Score : " + score));
		// The beaten high score is written to the Highscores preferences under Score.
		assertEquals(score, activity.getSharedPreferences("Highscores", 0).getInt("Score", -1));

		// Play again starts a new GameScreen at the same level, with score and arrows reset.
		tap(400, ROW_2);
		GameScreen again = (GameScreen) current();
		assertNotSame(game, again);
		assertEquals(List.of("Score : 0", "Arrows : 30"), List.of(text(again, "m_ScoreText"), text(again, "m_ArrowsText")));
		assertEquals(DataProvider.Level.Medium, DataProvider.getInstance().CurrentLevel);
		// A round of 0 points does not beat the high score, so the saved value stays.
		assertEquals(0, shootAllArrows(again));
		assertTrue(texts(current()).contains("Score : 0"));
		assertEquals(score, DataProvider.getInstance().getHighScore());

		tap(400, ROW_3);
		assertTrue(current() instanceof MainMenuScreenNew);
		assertEquals("Highest : " + score, text(current(), "m_HighestScore"));
	}

	@Test
	public void backPausesTheRoundAndResumeContinuesIt() {
		GameScreen game = play(ROW_1);
		frames(10);
		// Fires one arrow toward the top, so that it is still flying when the pause is checked.
		tap(300, 0);
		frames(2);
		Body bubble = body(bubble(game, 0)), arrow = field(GameTestBase.<Weapon>field(game, "m_Weapon").getArrows().get(0), "m_ArrowBody");
		Vector2 bubbleAt = bubble.getPosition().cpy(), arrowAt = arrow.getPosition().cpy();
		back();
		assertTrue(current() instanceof PauseScreen);
		// Ten frames while paused move neither body.
		frames(10);
		assertEquals(bubbleAt, bubble.getPosition());
		assertEquals(arrowAt, arrow.getPosition());

		tap(400, ROW_1);
		assertSame(game, current());
		frames(2);
		// After resuming, the bubble keeps rising and the arrow keeps moving right, since it was
		// fired toward x 300 from the pivot at x 50.
		assertTrue(bubble.getPosition().y < bubbleAt.y && arrow.getPosition().x > arrowAt.x);
		back();
		tap(400, ROW_2);
		assertTrue(current() instanceof MainMenuScreenNew);
	}

	/**
	 * Total bubbles seen across the three anemones.
	 */
	static int spawnsSoFar(List<List<Bubble>> spawned) {
		return spawned.get(0).size() + spawned.get(1).size() + spawned.get(2).size();
	}
}
