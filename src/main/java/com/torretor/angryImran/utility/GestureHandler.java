/*
 * Forwards libGDX gesture events to one Gestureable target, replaceable via setObject. Taps are
 * unprojected through the static camera into virtual coordinates; pan, fling and zoom pass raw
 * values; other callbacks return false, leaving the event unconsumed.
 */
package com.torretor.angryImran.utility;

import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

public class GestureHandler implements GestureDetector.GestureListener{
	private Gestureable object;
	/**
	 * Static, so every handler shares one scratch vector, recreated by each constructor.
	 */
	private static Vector3 touchPoint;
	
	public GestureHandler(Gestureable object){
		touchPoint = new Vector3();
		this.object = object;
	}

	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean tap(float x, float y, int count, int button) {
		touchPoint.set(x,y,0);
		// Turns screen pixels, y down, into world coordinates of the static camera before
		// truncation to int.
		CameraHandler.staticCamera.unproject(touchPoint);
		return (object.handleTap((int)touchPoint.x,(int)touchPoint.y));
	}

	@Override
	public boolean longPress(float x, float y) {
		return false;
	}

	@Override
	public boolean fling(float velocityX, float velocityY, int button) {
		return (object.handleFling(velocityX,velocityY));
	}

	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY) {
		// Pan position and deltas stay in screen pixels, only truncated to int.
		return (object.handlePan((int)x,(int)y,(int)deltaX,(int)deltaY));
	}

	@Override
	public boolean panStop(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean zoom(float originalDistance, float currentDistance) {
		return (object.handleZoom(originalDistance, currentDistance));
	}

	@Override
	public boolean pinch(Vector2 initialFirstPointer, Vector2 initialSecondPointer, Vector2 firstPointer,
			Vector2 secondPointer) {
		return false;
	}

	@Override
	public void pinchStop() {
	}
	
	public void setObject(Gestureable object){this.object = object;}
}
