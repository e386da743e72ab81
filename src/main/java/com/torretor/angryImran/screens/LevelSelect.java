/*
 * Shows the level picker: a sliding menu of level cards over a static background, plus a back
 * button. The constructor loads the level-select assets, clears earlier touchables and routes
 * input through a multiplexer. In that multiplexer a gesture detector drives the menu.
 * setTouchables gives the menu one action per level, each switching to a game screen for that
 * 1-based level with the levels screen ID as its back target. update only advances the menu, and
 * dispose releases the assets and the batch.
 */
package com.torretor.angryImran.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.torretor.Angry_Imran.Button;
import com.torretor.Angry_Imran.Game;
import com.torretor.Angry_Imran.SlidableMenu;
import com.torretor.angryImran.utility.Assets;
import com.torretor.angryImran.utility.CameraHandler;
import com.torretor.angryImran.utility.GameAction;
import com.torretor.angryImran.utility.GestureHandler;
import com.torretor.angryImran.utility.TouchHandler;

public class LevelSelect extends Screen
{

	boolean bonus = false;

	SpriteBatch spriteBatch;

	SlidableMenu menu;

	private Button backButton;
	private GestureDetector GD;

	InputMultiplexer IM;

	/**
	 * The menu must exist before the gesture detector wraps it. setTouchables runs last because it
	 * resets TouchHandler again and then re-registers the menu and the back button.
	 */
	public LevelSelect(int _ID, int backID)
	{

		Game.adServer.showBannerAd(false);

		Assets.loadLevelSelect();

		TouchHandler.instance.reset();

		IsDone = false;

		BackScreenID = backID;
		ID = _ID;

		spriteBatch = new SpriteBatch();

		spriteBatch.setProjectionMatrix(CameraHandler.staticCamera.combined);

		// Copies the first five level cards, so Assets.LevelSelectBGs needs at least five entries.
		TextureRegion tex[] = new TextureRegion[Assets.LEVEL_COUNT];

		for (int i = 0; i < tex.length; i++)
		{
			tex[i] = Assets.LevelSelectBGs[i];
		}

		backButton = new Button(Assets.BackButton,
				Assets.BackButtonPressed, new Vector2(60, 440));

		menu = new SlidableMenu(tex, 400, 250, 416, 666, 20);

		GD = new GestureDetector(new GestureHandler(menu));

		IM = new InputMultiplexer();

		// TouchHandler goes first so buttons see touches before the gesture detector.
		IM.addProcessor(TouchHandler.instance);
		IM.addProcessor(GD);

		Gdx.input.setInputProcessor(IM);

		System.out.println("GD" + GD.isLongPressed());

		setTouchables();
	}

	@Override
	public void update()
	{

		menu.update();

	}

	@Override
	public void render()
	{
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		spriteBatch.begin();
		// Background is opaque; blending is re-enabled for the menu and button.
		spriteBatch.disableBlending();
		spriteBatch.draw(Assets.LevelSelectBG, 0, 0, Assets.VIRTUAL_WIDTH, Assets.VIRTUAL_HEIGHT);
		spriteBatch.enableBlending();

		menu.draw(spriteBatch);

		backButton.draw(spriteBatch);

		spriteBatch.end();
	}

	@Override
	public void dispose()
	{
		Assets.unLoadLevelSelect();
		spriteBatch.dispose();
	}

	@Override
	public void setTouchables()
	{

		TouchHandler.instance.reset();

		// Runs after the reset so the menu's own touchables stay registered.
		menu.setTouchables();

		GameAction actions[] = new GameAction[Assets.LEVEL_COUNT];

		for (int i = 0; i < actions.length; i++)
		{
			// Captured as final so each action opens its own 1-based level rather than the last
			// loop value.
			final int level = i + 1;
			System.out.println("my 1st i" + i);
			actions[i] = new GameAction()
			{

				@Override
				public void execute(Object obj)
				{
					Game.instance.changeScreen(ScreenFactory.produce(ScreenFactory.GAME_SCREEN,
							ScreenFactory.LEVELS_SCREEN, level));

				}

			};

		}

		backButton.setAction(new GameAction()
		{

			@Override
			public void execute(Object obj)
			{
				// Back from this screen quits the app.
				Gdx.app.exit();
			}

		}, 0);

		// Actions are matched to cards by index, index 0 being level 1, so both arrays have
		// LEVEL_COUNT entries.
		menu.setAction(actions);

		TouchHandler.instance.register(backButton);

	}

	/**
	 * The device back key reuses the back button's action, so it also exits the app.
	 */
	@Override
	public void handleBackButton()
	{
		backButton.execute();
	}

}
