/*
 * Checks that progress outlives a restart: starting with no save file gives all-zero stars and a
 * closed second tile, clearing level 1 and quitting writes the save, and a second start reads it
 * back as three stars on level 1 with level 2 open and its star drawn.
 */
package com.torretor.angryImran.screens;

import static com.torretor.GameRunner.colorAt;
import static com.torretor.GameRunner.drag;
import static com.torretor.GameRunner.field;
import static com.torretor.GameRunner.key;
import static com.torretor.GameRunner.onGl;
import static com.torretor.GameRunner.open;
import static com.torretor.GameRunner.quits;
import static com.torretor.GameRunner.start;
import static com.torretor.GameRunner.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input.Keys;
import com.torretor.angryImran.utility.Assets;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;

public class ProgressTest {

	/**
	 * Tile index 1 in the menu's private items array is level 2, and its isEnabled field tells
	 * whether it can be opened.
	 */
	private static boolean secondLevelOpen() throws Exception {
		LevelSelect levels = (LevelSelect) open(ScreenFactory.LEVELS_SCREEN, 0);
		Object[] tiles = field(levels.menu, "items");
		return field(tiles[1], "isEnabled");
	}

	@Test
	public void aClearedLevelKeepsItsStarsAndOpensTheNextAfterARestart() throws Exception {
		File save = new File(Assets.DATA_FILE);
		save.delete();
		start();
		assertArrayEquals(new int[5], Assets.levelStars);
		assertFalse(secondLevelOpen());

		GameScreen game = (GameScreen) open(ScreenFactory.GAME_SCREEN, 1);
		// The drag launches a shot, then every enemy gets a collision of 1000 so the level clears;
		// the wait allows 20000 for that.
		drag(200, 110, 200, 100);
		onGl(() -> {
			game.enemies.forEach(enemy -> enemy.handleCollision(1000));
			return null;
		});
		waitUntil(() -> field(game, "levelCleared"), 20000);
		open(ScreenFactory.LEVELS_SCREEN, 0);
		// The file is read only after Back has quit the game from the level select.
		key(Keys.BACK);
		assertTrue(quits());
		// The save holds one digit per level, so "30000" matches the {3, 0, 0, 0, 0} the second
		// start loads.
		assertEquals("30000", Files.readString(save.toPath()));

		start();
		assertArrayEquals(new int[] { 3, 0, 0, 0, 0 }, Assets.levelStars);
		assertTrue(secondLevelOpen());
		assertEquals(0xffd700, colorAt(663, 94));
	}
}
