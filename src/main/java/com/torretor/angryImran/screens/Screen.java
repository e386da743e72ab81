/*
 * Abstract screen base: IDs, per-frame update and render, disposal, touch and back hooks, and a
 * done flag.
 */
package com.torretor.angryImran.screens;

public abstract class Screen {
	public int ID;
	public int BackScreenID;
	public abstract void update();
	public abstract void render();
	public abstract void dispose();
	public abstract void setTouchables();
	public abstract void handleBackButton();
	public boolean IsDone=false;
}
