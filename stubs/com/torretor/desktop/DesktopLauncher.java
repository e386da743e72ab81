package com.torretor.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.torretor.Angry_Imran.Game;

/**
 * Desktop stand-in for the Android launcher: opens the game in an 800x500 window with the ad
 * stand-in. A desktop has no Back key, so Escape stands for it.
 */
public class DesktopLauncher {

	public static void main(String[] args) {
		new Lwjgl3Application(createGame(), configuration());
		// The game's task thread would keep the process alive after the window closes.
		System.exit(0);
	}

	public static Lwjgl3ApplicationConfiguration configuration() {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Catapult");
		config.setWindowedMode(800, 500);
		config.setResizable(false);
		// A display without vertical sync would otherwise be drawn as often as the CPU allows.
		config.setForegroundFPS(60);
		return config;
	}

	public static Game createGame() {
		return new Game(new DesktopAdServer()) {
			@Override
			public void render() {
				super.render();
				if (Gdx.input.isKeyJustPressed(Keys.ESCAPE)) {
					InputProcessor processor = Gdx.input.getInputProcessor();
					processor.keyDown(Keys.BACK);
					processor.keyUp(Keys.BACK);
				}
			}
		};
	}
}
