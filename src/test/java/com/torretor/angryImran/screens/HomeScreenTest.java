/*
 * Drives the running game through its home screen: the game is started once for the class, and
 * each test reopens the home screen, then taps at screen points and checks which screen is
 * current, the music state, sampled pixel colours or private fields read by name with field. Reads
 * of live game objects such as the music go through onGl, which hands back the lambda's result.
 */
package com.torretor.angryImran.screens;

import static com.torretor.GameRunner.colorAt;
import static com.torretor.GameRunner.field;
import static com.torretor.GameRunner.onGl;
import static com.torretor.GameRunner.open;
import static com.torretor.GameRunner.screen;
import static com.torretor.GameRunner.start;
import static com.torretor.GameRunner.tap;
import static com.torretor.GameRunner.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.torretor.angryImran.box2d.Rectangle;
import com.torretor.angryImran.utility.Assets;
import com.torretor.angryImran.utility.SoundPlayer;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class HomeScreenTest {
	/**
	 * The colours the pixel at (45, 42) must show in each mute state; the mute test expects them
	 * to alternate with each tap.
	 */
	private static final int MUTED = 0xc0392b, UNMUTED = 0x2e9b3e;

	@BeforeClass
	public static void startGame() throws Exception {
		start();
	}

	@Before
	public void home() throws Exception {
		// Every test shares one started game, so reopening the home screen here gives each test
		// the same starting screen whatever the previous test left open.
		open(ScreenFactory.HOME_SCREEN, 0);
	}

	@Test
	public void theGameStartsOnItsHomeScreenWithItsMusicLooping() throws Exception {
		assertTrue(screen() instanceof MainScreen);
		assertTrue(onGl(() -> SoundPlayer.background.isPlaying() && SoundPlayer.background.isLooping()));
	}

	@Test
	public void playOpensTheLevelSelect() throws Exception {
		tap(400, 305);
		assertTrue(screen() instanceof LevelSelect);
	}

	@Test
	public void muteStopsTheMusicAndShowsItUntilTappedAgain() throws Exception {
		// The same tap at (60, 60) is made twice, so the mute flag, the music and the drawn colour
		// are each checked to agree after muting and again after unmuting.
		assertEquals(UNMUTED, colorAt(45, 42));
		tap(60, 60);
		assertTrue(Assets.isMuted);
		assertFalse(onGl(() -> SoundPlayer.background.isPlaying()));
		assertEquals(MUTED, colorAt(45, 42));
		tap(60, 60);
		assertFalse(Assets.isMuted);
		assertTrue(onGl(() -> SoundPlayer.background.isPlaying()));
		assertEquals(UNMUTED, colorAt(45, 42));
	}

	@Test
	public void theCreditsRiseCloseOnATouchAndStartAgainPastTheTop() throws Exception {
		MainScreen home = (MainScreen) screen();
		tap(740, 30);
		Rectangle credits = field(home, "credits");
		// Starting height of the credits; the wait ends once they have risen more than 1 unit,
		// e.g. from -500 until above -499.
		float start = onGl(() -> credits.bodyWorldPosition.y);
		waitUntil(() -> credits.bodyWorldPosition.y > start + 1);
		onGl(() -> {
			// Moving the credits past the top at y 1001 makes the screen swap in a new credits
			// object, which the test waits for and then expects near y -500, within 5.
			credits.SetPosition(600, 1001);
			return null;
		});
		waitUntil(() -> field(home, "credits") != credits);
		Rectangle again = field(home, "credits");
		assertEquals(-500, again.bodyWorldPosition.y, 5);
		// A tap away from the credits closes them and flags the current rectangle for deletion.
		tap(100, 400);
		assertFalse(field(home, "showingCredits"));
		assertTrue(again.isFlaggedForDelete);
	}

	@Test
	public void aButtonActsOnlyForATouchPressedDownOnIt() throws Exception {
		MainScreen home = (MainScreen) screen();
		tap(740, 30);
		// With the credits showing, a tap at the play button's point closes the credits instead of
		// opening the level select.
		tap(400, 305);
		assertFalse(field(home, "showingCredits"));
		assertTrue(screen() == home);
		// Raw touch events count y down from the top, so height - y turns the bottom-up points the
		// taps use into the same places on screen.
		int height = onGl(() -> Gdx.graphics.getHeight());
		onGl(() -> {
			InputProcessor input = Gdx.input.getInputProcessor();
			// The press starts at 460, off the button, and drags onto it at 305; the button must
			// stay unpressed and releasing there must not leave the home screen.
			input.touchDown(400, height - 460, 0, 0);
			return input.touchDragged(400, height - 305, 0);
		});
		assertFalse(field(field(home, "PlayButton"), "isPressed"));
		onGl(() -> Gdx.input.getInputProcessor().touchUp(400, height - 305, 0, 0));
		assertTrue(screen() == home);
	}
}
