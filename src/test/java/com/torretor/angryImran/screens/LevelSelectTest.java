/*
 * Checks the level select: which tile opens a level for a given array of per-level star counts,
 * how a tile draws its stars, and that Back quits the game. Each check first sets
 * Assets.levelStars and reopens the home screen and then the level select. The save file is
 * deleted before the game starts once for the class.
 */
package com.torretor.angryImran.screens;

import static com.torretor.GameRunner.colorAt;
import static com.torretor.GameRunner.field;
import static com.torretor.GameRunner.key;
import static com.torretor.GameRunner.onGl;
import static com.torretor.GameRunner.open;
import static com.torretor.GameRunner.quits;
import static com.torretor.GameRunner.screen;
import static com.torretor.GameRunner.start;
import static com.torretor.GameRunner.tap;
import static com.torretor.GameRunner.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input.Keys;
import com.torretor.angryImran.utility.Assets;
import java.io.File;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Name order makes zTheBackKeyQuitsTheGame run last, since quitting ends the game the other tests
 * still need.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LevelSelectTest {
	private static final int STAR = 0xffd700, TILE_ONE = 0x2e7d32;

	@BeforeClass
	public static void startGame() throws Exception {
		new File(Assets.DATA_FILE).delete();
		start();
	}

	private static LevelSelect levelSelect(int... stars) throws Exception {
		onGl(() -> Assets.levelStars = stars);
		open(ScreenFactory.HOME_SCREEN, 0);
		return (LevelSelect) open(ScreenFactory.LEVELS_SCREEN, 0);
	}

	/**
	 * Slides the menu to the given tile with its arrow button, taps that tile, and answers the
	 * level that opened, or 0.
	 */
	private static int tapTile(int tile, int... stars) throws Exception {
		LevelSelect levels = levelSelect(stars);
		// One arrow tap per tile to pass; waiting until the menu's isMoving is false keeps the
		// next tap from landing mid-slide, so tapTile(2, ...) taps the arrow twice and then the
		// centre tile.
		for (int i = 0; i < tile; i++) {
			tap(740, 250);
			waitUntil(() -> !(Boolean) field(levels.menu, "isMoving"));
		}
		tap(400, 250);
		// Any tap that leaves a non-game screen current counts as a closed tile and answers 0.
		return screen() instanceof GameScreen ? ((GameScreen) screen()).level : 0;
	}

	@Test
	public void aLevelOpensOnceTheOneBeforeHasStarsAndTheLastAlways() throws Exception {
		// The first argument is the tile, the other five are the stars: with all zero only tile 0
		// (level 1) and the last tile (level 5) open; two stars on level 1 open tile 1 (level 2)
		// but not tile 2.
		assertEquals(1, tapTile(0, 0, 0, 0, 0, 0));
		assertEquals(0, tapTile(1, 0, 0, 0, 0, 0));
		assertEquals(2, tapTile(1, 2, 0, 0, 0, 0));
		assertEquals(0, tapTile(2, 2, 0, 0, 0, 0));
		assertEquals(5, tapTile(4, 0, 0, 0, 0, 0));
	}

	@Test
	public void eachTileShowsItsStars() throws Exception {
		levelSelect(1, 0, 0, 0, 0);
		// One star fills only the point at (663, 94), leaving (642, 129) in the tile colour; three
		// stars also fill (642, 129) and (684, 129).
		assertEquals(STAR, colorAt(663, 94));
		assertEquals(TILE_ONE, colorAt(642, 129));
		levelSelect(3, 0, 0, 0, 0);
		assertEquals(STAR, colorAt(642, 129));
		assertEquals(STAR, colorAt(684, 129));
	}

	@Test
	public void zTheBackKeyQuitsTheGame() throws Exception {
		levelSelect(0, 0, 0, 0, 0);
		key(Keys.BACK);
		assertTrue(quits());
	}
}
