package com.torretor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.math.Vector3;
import com.torretor.Angry_Imran.Game;
import com.torretor.angryImran.screens.Screen;
import com.torretor.angryImran.screens.ScreenFactory;
import com.torretor.angryImran.utility.CameraHandler;
import com.torretor.desktop.DesktopLauncher;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/**
 * Starts the game in its window as the desktop launcher does, and drives it on its render thread
 * through Gdx.input's processor.
 */
public final class GameRunner {
	private static Thread thread;

	private GameRunner() {
	}

	/**
	 * Opens the game, once per test JVM, and waits for its home screen.
	 */
	public static void start() throws Exception {
		if (thread == null || !thread.isAlive()) {
			Game.instance = null;
			Gdx.app = null;
			thread = new Thread(() -> new Lwjgl3Application(DesktopLauncher.createGame(),
					DesktopLauncher.configuration()), "game");
			thread.setDaemon(true);
			thread.start();
			long end = System.currentTimeMillis() + 20000;
			while (Game.instance == null || Gdx.app == null) {
				if (System.currentTimeMillis() > end) {
					throw new IllegalStateException("the game did not start");
				}
				Thread.sleep(20);
			}
		}
		waitUntil(() -> Game.instance.getCurrentScreen() != null);
	}

	/**
	 * Waits for the game to quit by itself.
	 */
	public static boolean quits() throws InterruptedException {
		thread.join(10000);
		return !thread.isAlive();
	}

	public static <T> T onGl(Callable<T> task) throws Exception {
		CompletableFuture<T> result = new CompletableFuture<>();
		Gdx.app.postRunnable(() -> {
			try {
				result.complete(task.call());
			} catch (Throwable t) {
				result.completeExceptionally(t);
			}
		});
		return result.get(20, TimeUnit.SECONDS);
	}

	public static void waitUntil(Callable<Boolean> condition) throws Exception {
		waitUntil(condition, 20000);
	}

	public static void waitUntil(Callable<Boolean> condition, long millis) throws Exception {
		long end = System.currentTimeMillis() + millis;
		while (!onGl(condition)) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			Thread.sleep(30);
		}
	}

	public static Screen screen() throws Exception {
		return onGl(() -> Game.instance.getCurrentScreen());
	}

	/**
	 * Opens the screen that ScreenFactory makes for id, as the game's buttons do.
	 */
	public static Screen open(int id, int level) throws Exception {
		onGl(() -> {
			Game.instance.changeScreen(ScreenFactory.produce(id, Game.instance.getCurrentScreenID(), level));
			return null;
		});
		return screen();
	}

	/**
	 * A field that the game keeps to itself.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T field(Object owner, String name) throws Exception {
		Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
		while (true) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return (T) field.get(owner instanceof Class ? null : owner);
			} catch (NoSuchFieldException e) {
				type = type.getSuperclass();
				if (type == null) {
					throw e;
				}
			}
		}
	}

	/**
	 * The RGB colour that the current screen draws at (x, y).
	 */
	public static int colorAt(int x, int y) throws Exception {
		return onGl(() -> {
			Game.instance.getCurrentScreen().render();
			Pixmap pixel = Pixmap.createFromFrameBuffer(x, y, 1, 1);
			int rgb = pixel.getPixel(0, 0) >>> 8;
			pixel.dispose();
			return rgb;
		});
	}

	/**
	 * Touches and releases the point (x, y) of the 800x500 virtual screen.
	 */
	public static void tap(int x, int y) throws Exception {
		onGl(() -> {
			InputProcessor input = Gdx.input.getInputProcessor();
			int screenY = Gdx.graphics.getHeight() - y;
			input.touchDown(x, screenY, 0, 0);
			input.touchUp(x, screenY, 0, 0);
			return null;
		});
	}

	public static void key(int keycode) throws Exception {
		onGl(() -> {
			Gdx.input.getInputProcessor().keyDown(keycode);
			Gdx.input.getInputProcessor().keyUp(keycode);
			return null;
		});
	}

	/**
	 * Drags from one point of the level, as the moving camera shows it, to another and lets go.
	 */
	public static void drag(float fromX, float fromY, float toX, float toY) throws Exception {
		onGl(() -> {
			InputProcessor input = Gdx.input.getInputProcessor();
			Vector3 from = CameraHandler.movingCamera.project(new Vector3(fromX, fromY, 0));
			Vector3 to = CameraHandler.movingCamera.project(new Vector3(toX, toY, 0));
			int height = Gdx.graphics.getHeight();
			input.touchDown((int) from.x, height - (int) from.y, 0, 0);
			for (int i = 1; i <= 4; i++) {
				input.touchDragged((int) (from.x + (to.x - from.x) * i / 4), height - (int) (from.y + (to.y - from.y) * i / 4), 0);
			}
			input.touchUp((int) to.x, height - (int) to.y, 0, 0);
			return null;
		});
	}
}
