/*
 * Builds the screen for an ID after routing input to TouchHandler.instance; level 6 instead
 * unloads level-select art, runs the bonus activity and returns null.
 */
package com.torretor.angryImran.screens;

import com.badlogic.gdx.Gdx;
import com.torretor.angryImran.utility.Assets;
import com.torretor.angryImran.utility.TouchHandler;

public class ScreenFactory {
	public static final int NO_SCREEN=-1;
	public static final int HOME_SCREEN=0;
	public static final int GAME_SCREEN=1;
	public static final int LEVELS_SCREEN=2;
	public static final int DIALOG_SCREEN=3;
	public static final int MAIN_SCREEN=4;

	public static Screen produce(int id,int backID,int level){
		Gdx.input.setInputProcessor(TouchHandler.instance);
		System.out.println("level"+level);
		// Level is checked before id, so level 6 yields null whatever id is passed.
		if (level==6){
			Assets.unLoadLevelSelect();
			new innerbonus().bonusrun();
		}
		else
			{
			switch (id) {
			case HOME_SCREEN:
				return new MainScreen(id,backID);
			case GAME_SCREEN:
				return new GameScreen(id,backID,level);
			case LEVELS_SCREEN:
				return new LevelSelect(id,backID);
			case DIALOG_SCREEN:
				return new Dialogclass(id,backID);
				case MAIN_SCREEN:
					return new MainScreen(id,backID);
			}

		}
		// Also reached for NO_SCREEN or any unlisted id.
		return null;
	}

	private ScreenFactory(){}
}
