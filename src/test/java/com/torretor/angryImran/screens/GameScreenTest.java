/*
 * Plays real levels on the game's render thread and checks the game screen's objects, shots,
 * scoring, buttons and camera. A fake AdServer records each ad request so tests can assert which
 * ads were asked for. play opens home, then level select, clears that record and opens the level.
 * Private screen state is read by reflection through GameRunner.field, and each object's region
 * through its texture wrapper.
 */
package com.torretor.angryImran.screens;

import static com.torretor.GameRunner.colorAt;
import static com.torretor.GameRunner.drag;
import static com.torretor.GameRunner.field;
import static com.torretor.GameRunner.key;
import static com.torretor.GameRunner.onGl;
import static com.torretor.GameRunner.open;
import static com.torretor.GameRunner.screen;
import static com.torretor.GameRunner.start;
import static com.torretor.GameRunner.tap;
import static com.torretor.GameRunner.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.torretor.Angry_Imran.Brick;
import com.torretor.Angry_Imran.Enemy;
import com.torretor.Angry_Imran.FlyingObject;
import com.torretor.Angry_Imran.Game;
import com.torretor.Angry_Imran.Hero;
import com.torretor.angryImran.box2d.BaseBoxObject;
import com.torretor.angryImran.box2d.BoxObjectManager;
import com.torretor.angryImran.utility.AdServer;
import com.torretor.angryImran.utility.Assets;
import com.torretor.angryImran.utility.CameraHandler;
import com.torretor.angryImran.utility.GestureableCamera;
import com.torretor.angryImran.utility.SoundPlayer;
import com.torretor.angryImran.utility.TextureWrapper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;

public class GameScreenTest {
	/**
	 * Synchronized because the render thread adds ads while the test thread reads and clears the
	 * list.
	 */
	private static final List<String> ads = Collections.synchronizedList(new ArrayList<>());

	@BeforeClass
	public static void startGame() throws Exception {
		start();
		// Installed after start, so only ads requested once tests run are recorded.
		Game.adServer = new AdServer() {
			@Override
			public void showBannerAd(boolean bs) {
				ads.add("banner " + bs);
			}

			@Override
			public void showFullScreenAd() {
				ads.add("full screen");
			}

			@Override
			public void showIconAd() {
			}

			@Override
			public void showNotificationAd() {
			}
		};
	}

	private static GameScreen play(int level) throws Exception {
		open(ScreenFactory.HOME_SCREEN, 0);
		open(ScreenFactory.LEVELS_SCREEN, 0);
		// Clearing just before opening the level leaves only that level's requests, such as its
		// one banner.
		ads.clear();
		return (GameScreen) open(ScreenFactory.GAME_SCREEN, level);
	}

	private static TextureRegion region(BaseBoxObject object) throws Exception {
		return ((TextureWrapper) field(object, "texture")).texture;
	}

	private static int heroesLeft(GameScreen game) throws Exception {
		// Example: a max of 3 with 1 used leaves 2.
		return (int) field(game, "heroesMax") - (int) field(game, "heroesUsed");
	}

	/**
	 * Waits for a hero in the cannon and pops it up a little.
	 */
	private static void shootShort(GameScreen game) throws Exception {
		// Waiting for a loaded hero lets repeated calls each fire a new one, as the three shots of
		// the lost-level test need.
		waitUntil(() -> !game.hero.isShot);
		drag(200, 110, 200, 100);
	}

	/**
	 * Shoots, then hits every enemy hard, and waits for the level to end.
	 */
	private static void win(GameScreen game) throws Exception {
		shootShort(game);
		onGl(() -> {
			// An impulse of 1000 is far above Enemy's killing impulse of 30, so every enemy dies
			// without the hero reaching it.
			game.enemies.forEach(enemy -> enemy.handleCollision(1000));
			return null;
		});
		waitUntil(() -> field(game, "levelFinished"), 20000);
	}

	@Test
	public void aLevelOpensWithItsObjectsAndABanner() throws Exception {
		GameScreen game = play(1);
		assertEquals(List.of("banner true"), ads);
		assertEquals(2, game.enemies.size());
		assertEquals(2, Enemy.count);
		assertEquals(2, game.bricks.size());
		assertEquals(6, FlyingObject.count);
		assertEquals(2, heroesLeft(game));
		assertFalse(game.hero.isShot);
		// The cannon point (200, 110) is where every drag in these tests starts.
		assertEquals(new Vector2(200, 110), game.hero.bodyWorldPosition);
		// Sky below the flyers and above the bricks, at any zoom.
		assertEquals(0x28425e, colorAt(400, 190));
	}

	@Test
	public void aDraggedHeroFliesAgainstTheDragAndTheNextWaitsASecondLater() throws Exception {
		GameScreen game = play(1);
		Hero first = game.hero;
		float zoom = onGl(() -> {
			// Zooming far in first lets the later wait see the zoom rise after the shot.
			CameraHandler.movingCamera.zoom(-5000);
			return CameraHandler.movingCamera.zoom;
		});
		// Pulling 30 left and 20 down must send the hero up and to the right.
		drag(200, 110, 170, 90);
		assertTrue(first.isShot);
		Vector2 velocity = onGl(() -> first.body.getLinearVelocity().cpy());
		assertTrue(velocity.x > 0 && velocity.y > 0);
		assertSame(first, game.hero);
		// field also takes a Class and then reads a static field, here TrailObject's list.
		waitUntil(() -> !((List<?>) field(com.torretor.Angry_Imran.TrailObject.class, "list")).isEmpty());
		waitUntil(() -> CameraHandler.movingCamera.zoom > zoom);
		// The next hero must be loaded within 2000 ms, and the heroes left drop from 2 to 1.
		waitUntil(() -> game.hero != first && !game.hero.isShot, 2000);
		assertEquals(1, heroesLeft(game));
	}

	@Test
	public void aHardHitOfTheHeroKillsAnEnemy() throws Exception {
		GameScreen game = play(1);
		Thread.sleep(300);
		drag(200, 110, 187, 64);
		waitUntil(() -> Enemy.count == 1, 6000);
		// A null body shows the manager destroyed the dead enemy once its delayed flag was set.
		waitUntil(() -> game.enemies.stream().anyMatch(enemy -> enemy.body == null), 2000);
	}

	@Test
	public void anEnemyDiesOnceOnAHardHitAndNotOnALightOne() throws Exception {
		play(1);
		// Created through onGl so the body is added on the thread that steps the world.
		Enemy enemy = onGl(() -> new Enemy("Altaf", new Vector2(300, 300), 20, 0, BoxObjectManager.getInstance(), 1));
		onGl(() -> {
			// 5 is below the injuring impulse of 8, so nothing changes, and count is the level's 2
			// plus this one, 3.
			enemy.handleCollision(5);
			return null;
		});
		assertEquals(3, Enemy.count);
		assertSame(Assets.Altaf, region(enemy));
		onGl(() -> {
			// Two hard hits in a row decrement count only once, from 3 to 2.
			enemy.handleCollision(100);
			enemy.handleCollision(100);
			return null;
		});
		assertEquals(2, Enemy.count);
		assertSame(Assets.Boom, region(enemy));
		waitUntil(() -> enemy.body == null, 2000);
	}

	@Test
	public void aBrickBreaksOnItsSecondHardHitSteelStandsHarderAndAFixedOneNever() throws Exception {
		play(1);
		BoxObjectManager world = BoxObjectManager.getInstance();
		Brick wood = onGl(() -> Brick.getNew(1, new Vector2(300, 300), 20, 20, 0, world, 1));
		Brick steel = onGl(() -> Brick.getNew(0, new Vector2(340, 300), 20, 20, 0, world, 1));
		Brick fixed = onGl(() -> Brick.getNew(2, new Vector2(380, 300), 20, 20, 0, world, 1));
		onGl(() -> {
			wood.handleCollision(5);
			return null;
		});
		assertSame(Assets.Wood, region(wood));
		onGl(() -> {
			// 60 is above wood's hard hit of 40 but below steel's 120, so only the wood is
			// damaged.
			wood.handleCollision(60);
			steel.handleCollision(60);
			fixed.handleCollision(1e6f);
			return null;
		});
		assertSame(Assets.WoodDamaged, region(wood));
		assertFalse(wood.isFlaggedForDelete);
		assertSame(Assets.Steel, region(steel));
		onGl(() -> {
			wood.handleCollision(60);
			// The second hit of 60 removes the damaged wood, and 300 only damages the steel. The
			// fixed brick has no damaged region, so any impulse is ignored.
			steel.handleCollision(300);
			fixed.handleCollision(1e6f);
			return null;
		});
		assertTrue(wood.isFlaggedForDelete);
		assertSame(Assets.SteelDamaged, region(steel));
		assertFalse(fixed.isFlaggedForDelete);
		assertSame(Assets.FixedBrick, region(fixed));
		assertEquals(BodyDef.BodyType.StaticBody, fixed.body.getType());
	}

	@Test
	public void aLevelAtRestHarmsNothingAndAShotComesToRestInsideIt() throws Exception {
		GameScreen game = play(5);
		// After three seconds at rest, resting contacts have stayed below every hard-hit and
		// killing impulse, so all four enemies live.
		Thread.sleep(3000);
		assertEquals(4, Enemy.count);
		assertTrue(game.bricks.stream().noneMatch(brick -> brick.isFlaggedForDelete));
		Hero hero = game.hero;
		// A 79-unit pull to the left; the hero must come to rest between the walls that
		// BoxObjectManager puts at 0 and VIRTUAL_WIDTH.
		drag(200, 110, 121, 110);
		waitUntil(() -> hero.isDone, 40000);
		assertTrue(hero.bodyWorldPosition.x > 0 && hero.bodyWorldPosition.x < Assets.VIRTUAL_WIDTH);
	}

	@Test
	public void aClearedLevelGivesStarsAndTheNextLevelUntilTheEnd() throws Exception {
		GameScreen game = play(4);
		// Zeroing level 4's entry, index 3, proves the 3 stars read later come from this win.
		Assets.levelStars[3] = 0;
		win(game);
		assertTrue(field(game, "levelCleared"));
		assertEquals(3, Assets.levelStars[3]);
		// The score is waited for, not read at once: a clear ends at 10000, and the loss test
		// expects 1000 less for each surviving enemy.
		waitUntil(() -> (int) field(game, "tempScore") == 10000, 10000);
		assertTrue(ads.contains("full screen"));
		// Tapping (300, 440) after a clear moves this same screen object on to level 5.
		tap(300, 440);
		assertEquals(5, game.level);
		assertFalse(field(game, "levelFinished"));
		assertEquals(4, Enemy.count);
		win(game);
		tap(300, 440);
		// After the last level, the same tap shows the end screen instead, which draws black at
		// the corner.
		assertTrue(field(game, "showEndScreen"));
		assertEquals(0, colorAt(20, 20));
	}

	@Test
	public void aLevelIsLostWhenTheLastHeroIsDone() throws Exception {
		GameScreen game = play(1);
		// Three shots use the loaded hero and the 2 that heroesLeft reported at the start.
		for (int i = 0; i < 3; i++) {
			shootShort(game);
		}
		// Right after the last shot the level has not ended; it ends only once that hero is done.
		assertFalse(field(game, "levelFinished"));
		waitUntil(() -> field(game, "levelFinished"), 20000);
		assertFalse(field(game, "levelCleared"));
		waitUntil(() -> (int) field(game, "tempScore") == 10000 - 1000 * Enemy.count, 10000);
		assertTrue(ads.contains("full screen"));
		assertEquals(0xe74c3c, colorAt(360, 250));
	}

	@Test
	public void restartLoadsTheLevelAfresh() throws Exception {
		GameScreen game = play(1);
		shootShort(game);
		waitUntil(() -> heroesLeft(game) == 1);
		// Tapping (135, 440) restarts the level, restoring its 2 heroes left, its 2 enemies and an
		// unshot hero.
		tap(135, 440);
		assertEquals(2, heroesLeft(game));
		assertEquals(2, Enemy.count);
		assertFalse(game.hero.isShot);
	}

	@Test
	public void theBackButtonAndTheBackKeyReturnToTheLevelSelect() throws Exception {
		play(1);
		tap(60, 440);
		assertTrue(screen() instanceof LevelSelect);
		play(1);
		key(Keys.BACK);
		assertTrue(screen() instanceof LevelSelect);
	}

	@Test
	public void muteWorksInALevel() throws Exception {
		play(1);
		tap(210, 440);
		assertTrue(Assets.isMuted);
		assertFalse(onGl(() -> SoundPlayer.background.isPlaying()));
		assertEquals(0xc0392b, colorAt(185, 425));
		tap(210, 440);
		assertFalse(Assets.isMuted);
		assertTrue(onGl(() -> SoundPlayer.background.isPlaying()));
	}

	/**
	 * Drags the first finger from x to toX, or the second from x to toX while the first rests
	 * at 100, in screen pixels.
	 */
	private static void gesture(boolean pinch, int x, int toX) throws Exception {
		onGl(() -> {
			InputProcessor input = Gdx.input.getInputProcessor();
			int finger = pinch ? 1 : 0;
			if (pinch) {
				// Finger 0 goes down first and stays until finger 1 lifts, so finger 1's drag is a
				// two-finger gesture.
				input.touchDown(100, 200, 0, 0);
			}
			input.touchDown(x, 200, finger, 0);
			for (int i = 1; i <= 20; i++) {
				input.touchDragged(x + (toX - x) * i / 20, 200, finger);
			}
			input.touchUp(toX, 200, finger, 0);
			if (pinch) {
				input.touchUp(100, 200, 0, 0);
			}
			return null;
		});
	}

	@Test
	public void aPanMovesAndAPinchZoomsTheCameraWithinTheLevel() throws Exception {
		play(1);
		GestureableCamera camera = CameraHandler.movingCamera;
		onGl(() -> {
			camera.zoom(5000);
			return null;
		});
		// Fingers 100 apart spread to 600 in 20 steps: 500 pixels zoom in by 0.1, once.
		gesture(true, 200, 700);
		assertEquals(0.9f, camera.zoom, 0.001f);
		gesture(false, 600, 100);
		// At zoom 0.9 the view's half width is 0.45 of the level, so the farthest right the centre
		// can go while the view stays inside is 1 − 0.45 = 0.55 of the width.
		assertEquals(Assets.VIRTUAL_WIDTH * 0.55f, camera.position.x, 1);
		gesture(false, 100, 700);
		assertEquals(Assets.VIRTUAL_WIDTH * 0.45f, camera.position.x, 1);
		// Bringing the fingers from 600 apart to 50 zooms back out to 1, where the view fills the
		// level and the camera must be centred.
		gesture(true, 700, 150);
		assertEquals(1, camera.zoom, 0);
		assertEquals(Assets.VIRTUAL_WIDTH / 2, camera.position.x, 1);
	}
}
