/*
 * Runs the inherited bonusrun, then exits the application.
 */
package com.torretor.angryImran.screens;

import com.badlogic.gdx.Gdx;
import com.example.openactivity.bonusactivity;

public class innerbonus extends bonusactivity{
	public void maincall(){
		bonusrun();
		Gdx.app.exit();

	}
}
