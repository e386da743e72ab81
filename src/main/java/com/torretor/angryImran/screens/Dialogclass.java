/*
 * A yes-or-no screen built on level-select assets. The constructor loads art, builds two buttons
 * and a slidable menu, and routes input through a multiplexer. setTouchables then gives each
 * control its action and registers the buttons. Yes runs the donation flow and returns home, No
 * returns home, and the back button does the same as No. render draws the background and the two
 * buttons, while update advances the menu.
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

public class Dialogclass extends Screen {

	SlidableMenu menu;
	SpriteBatch spriteBatch;
	private Button Yes, No;
	private GestureDetector GD;
	InputMultiplexer IM;
	/*
	 * Constructor that loads the assets for the level select screen. Initializes all
	 * the UI components like the menu and the buttons.
	 */
	public Dialogclass(final int _ID, final int backID) {
		Game.adServer.showBannerAd(false);

		
		Assets.loadLevelSelect();
		// Clears touch targets left by the previous screen before this one registers its own.
		TouchHandler.instance.reset();
		IsDone = false;
		
		BackScreenID = backID;
		
		ID = _ID;
		
		spriteBatch = new SpriteBatch();
		// Positions such as (400,305) are mapped through the static camera, the same space as the
		// VIRTUAL_WIDTH by VIRTUAL_HEIGHT background.
		spriteBatch.setProjectionMatrix(CameraHandler.staticCamera.combined);
		
		final TextureRegion[] tex = new TextureRegion[Assets.LEVEL_COUNT]; 
		// Copies the first LEVEL_COUNT level-select backgrounds to serve as the menu's images.
		for(int i = 0; i < tex.length; i++) tex[i] = Assets.LevelSelectBGs[i];
		Yes = new Button(Assets.MutedButton, Assets.PlayButtonPressed, new Vector2(400,305), 125, 480);
		No = new Button(Assets.PlayButton, Assets.PlayButtonPressed, new Vector2(400,400), 125, 480);
		menu = new SlidableMenu(tex, 400, 250, 416, 666, 20);
		GD = new GestureDetector(new GestureHandler(menu));
		
		IM = new InputMultiplexer();
		IM.addProcessor(TouchHandler.instance);
		// TouchHandler gets each event first, and the gesture detector sees only the events it
		// does not consume.
		IM.addProcessor(GD);
		Gdx.input.setInputProcessor(IM);
		setTouchables();
	}
	
	@Override
	public void update() {
		menu.update();
	}

	/*
	 * Render the background and the buttons.
	 */
	@Override
	public void render() {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		spriteBatch.begin();
		
		// Blending is off for the full-screen background and back on for the buttons, so their
		// transparent parts show what lies beneath.
		spriteBatch.disableBlending();
		
		spriteBatch.draw(Assets.LevelSelectBG, 0, 0, Assets.VIRTUAL_WIDTH, Assets.VIRTUAL_HEIGHT);
		
		spriteBatch.enableBlending();
		Yes.draw(spriteBatch);
		No.draw(spriteBatch);
		
		spriteBatch.end();
	}

	@Override
	public void dispose() {
		// Frees the level-select assets that the constructor loaded.
		Assets.unLoadLevelSelect();
		spriteBatch.dispose();
	}
	
	@Override
	public void setTouchables() {
		TouchHandler.instance.reset();
		menu.setTouchables();
		
		final GameAction[] levelActions = new GameAction[Assets.LEVEL_COUNT];
		for(int i = 0; i < Assets.LEVEL_COUNT; ++i) {
			// Level numbers start at 1, so slot 0 opens level 1, with LEVELS_SCREEN passed as the
			// second screen ID.
			final int level = i+1;
			levelActions[i] = new GameAction() {
				@Override
				public void execute(final Object obj) {
					Game.instance.changeScreen(ScreenFactory.produce(ScreenFactory.GAME_SCREEN, ScreenFactory.LEVELS_SCREEN, level));
				}
			};
		}
		Yes.setAction(new GameAction() {
			
			@Override
			public void execute(final Object obj) {
				
				   // The donation flow starts before the switch to the home screen.
				   new Innerdonation().rundonation();
				Game.instance.changeScreen(ScreenFactory.produce(ScreenFactory.HOME_SCREEN, ScreenFactory.NO_SCREEN, 0));
				
			}
		},0);
		No.setAction(new GameAction() {
			
			@Override
			public void execute(Object obj) {
				Game.instance.changeScreen(ScreenFactory.produce(ScreenFactory.HOME_SCREEN, ScreenFactory.NO_SCREEN, 0));
				
			}
		},0);
		menu.setAction(levelActions);
		TouchHandler.instance.register(Yes);
		TouchHandler.instance.register(No);
	}

	@Override
	public void handleBackButton() {
		// Pressing back behaves exactly like tapping No.
		No.execute();
	}
}
