/*
 * Runs the app through libGDX's lifecycle. create sets up the cameras, touch input and splash
 * batch. render draws the splash on the first frame, loads the atlas and opens the home screen on
 * the next, and after that updates and renders whichever screen changeScreen last installed. pause
 * writes the level stars to a local file.
 */
package com.torretor.Angry_Imran;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.torretor.angryImran.screens.Screen;
import com.torretor.angryImran.screens.ScreenFactory;
import com.torretor.angryImran.utility.AdServer;
import com.torretor.angryImran.utility.Assets;
import com.torretor.angryImran.utility.CameraHandler;
import com.torretor.angryImran.utility.TouchHandler;

/**
 * The game: shows the splash while the assets load, then the home screen, and runs the current
 * screen every frame.
 */
public class Game implements ApplicationListener {
	public static Game instance;
	public static AdServer adServer;
	private Screen currentScreen;
	private SpriteBatch splashBatch;
	private boolean splashShown;

	public Game(AdServer adServer) {
		Game.adServer = adServer;
		// The static instance lets code without a reference reach the running game and its
		// changeScreen.
		instance = this;
	}

	@Override
	public void create() {
		Assets.setPath();
		CameraHandler.instantiate(Assets.VIRTUAL_WIDTH, Assets.VIRTUAL_HEIGHT);
		TouchHandler.instantiate();
		// Catching the back key keeps the system from handling it, so the game's own input
		// handling receives it.
		Gdx.input.setCatchKey(Keys.BACK, true);
		Gdx.input.setInputProcessor(TouchHandler.instance);
		Assets.LoadSplash();
		splashBatch = new SpriteBatch();
		splashBatch.setProjectionMatrix(CameraHandler.staticCamera.combined);
	}

	@Override
	public void render() {
		if (currentScreen == null) {
			// The first frame shows the splash; the next loads the assets behind it.
			if (splashShown) {
				// Loading waits one frame so that the splash drawn on the previous frame is on
				// screen while the atlas loads.
				Assets.loadAtlas();
				changeScreen(ScreenFactory.produce(ScreenFactory.HOME_SCREEN, ScreenFactory.NO_SCREEN, 0));
				return;
			}
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			splashBatch.begin();
			splashBatch.draw(Assets.Splash, 0, 0, Assets.VIRTUAL_WIDTH, Assets.VIRTUAL_HEIGHT);
			splashBatch.end();
			splashShown = true;
			return;
		}
		currentScreen.update();
		currentScreen.render();
	}

	public void changeScreen(Screen screen) {
		// The new screen is installed before the old one is disposed; on the first call old is
		// null and nothing is disposed.
		Screen old = currentScreen;
		currentScreen = screen;
		if (old != null) {
			old.dispose();
		}
	}

	public Screen getCurrentScreen() {
		return currentScreen;
	}

	public int getCurrentScreenID() {
		return currentScreen.ID;
	}

	/**
	 * Saves the stars of each level, one digit a level, where Assets.loadAtlas reads them.
	 */
	@Override
	public void pause() {
		if (Assets.levelStars == null) {
			return;
		}
		StringBuilder stars = new StringBuilder();
		// Example: stars 3, 0 and 2 are written as "302", replacing the whole file.
		for (int star : Assets.levelStars) {
			stars.append(star);
		}
		Gdx.files.local(Assets.DATA_FILE).writeString(stars.toString(), false);
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}
}
