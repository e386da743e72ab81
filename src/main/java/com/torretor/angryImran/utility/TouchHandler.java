/*
 * Receives libGDX input and routes each touch event. The hero gets first pick, using coordinates
 * from the moving camera. If the hero does not take the event, the event goes through the static
 * camera either to a pending dirtyAction or to the first registered Touchable that contains the
 * point. All state is static and shared. instantiate must run before register or reset, because
 * the constructor creates the object list.
 */
package com.torretor.angryImran.utility;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector3;
import com.torretor.Angry_Imran.Game;
import com.torretor.Angry_Imran.Hero;

import java.util.ArrayList;

public class TouchHandler implements InputProcessor {
	private static ArrayList<Touchable> objects;
	public static GameAction dirtyAction;
	public static boolean dirtyFlag=false;
	private static Vector3 touchPoint ;
	public static TouchHandler instance;
	private static TapResponse tR;	
	private static boolean backFlag;
	private static Hero hero;
	
	public static void instantiate() {
		
		instance=new TouchHandler();
	}
	
	private TouchHandler(){
		objects=new ArrayList<Touchable>();
		touchPoint=new Vector3();
		tR=new TapResponse();
	}
	@Override
	public boolean keyDown(int keycode) {
		
		if(!backFlag){
			
			if(keycode==Keys.BACK){
				backFlag=true;
				if(Game.instance.getCurrentScreen()!=null) {
					Game.instance.getCurrentScreen().handleBackButton();
				}
			}
		}
		return true;
	}

	@Override
	public boolean keyUp(int keycode) {
		backFlag=false;
		return false;
	}
	

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		
	return	UpdateTouch(x, y, true);
	
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		return UpdateTouch(x, y, false);
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		
		return UpdateTouch(x, y, true);
	}

	@Override
	public boolean mouseMoved(int x, int y) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	public boolean UpdateTouch(int x, int y, boolean isTouched) {
		boolean handled=true;
		
		//check for screen based action performed by heros
		
		touchPoint.set(x, y, 0);
		if(hero!=null){
			CameraHandler.movingCamera.unproject(touchPoint);
			// The snapshot is restored if the hero declines. Otherwise, the static pass would see
			// a first press as already started and record a drag instead of TOUCH_START.
			TapResponse oldTr=tR.clone();
			tR.UpdateTouch((int) touchPoint.x, (int) touchPoint.y, isTouched);
			if( hero.isHeld || hero.isInside(tR.TouchEndX,tR.TouchEndY) ){
				hero.handleTouch(tR);
				return handled;
			}
			else{
				tR=oldTr;
			}
		}
		
		//check for static object collision
		
		 touchPoint.set(x, y, 0);
		
	    CameraHandler.staticCamera.unproject(touchPoint);
		tR.UpdateTouch((int) touchPoint.x, (int) touchPoint.y, isTouched);

		// While dirtyFlag is set, dirtyAction replaces all object checks and the event counts as
		// handled.
		if(dirtyFlag){
			dirtyAction.execute(0);
		}
		else{
			// Objects are checked in registration order, and the first hit wins.
			for(Touchable object : objects){
				if(object.isInside(tR.TouchEndX, tR.TouchEndY)){
						object.handleTouch(tR);
						return handled;
				}
			}
			return false;
		}
	return handled;
	}

	public void register(Touchable object) {
		objects.add(object);
		
	}

	public void unregister(Touchable object) {
		objects.remove(object);
		
	}

	/**
	 * The hero is cleared whatever argument is passed.
	 */
	public void unregisterHero(Hero hero) {
		TouchHandler.hero=null;
		
	}

	public void registerHero(Hero hero) {
		TouchHandler.hero=hero;
		
	}

	public void reset() {
		objects.clear();
		
	}
}
