package com.torretor.angryImran.utility;

import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

/**
 * Forwards gestures to one Gestureable. Returning false leaves the event unhandled, so other input
 * processors still see it.
 */
public class GestureHandler implements GestureDetector.GestureListener{
	private Gestureable object;
	/**
	 * Static, so all handlers share one vector, and each constructor replaces it.
	 */
	private static Vector3 touchPoint;
	
	public GestureHandler(Gestureable object){
		touchPoint = new Vector3();
		this.object = object;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer) {
		return false;
	}

	@Override
	public boolean tap(int x, int y, int count) {
		// Taps are converted from screen pixels to virtual coordinates, with y flipped, through
		// the static camera.
		touchPoint.set(x,y,0);
		CameraHandler.staticCamera.unproject(touchPoint);
		return (object.handleTap((int)touchPoint.x,(int)touchPoint.y));
	}

	@Override
	public boolean longPress(int x, int y) {
		return false;
	}

	@Override
	public boolean fling(float velocityX, float velocityY) {
		return (object.handleFling(velocityX,velocityY));
	}

	@Override
	public boolean pan(int x, int y, int deltaX, int deltaY) {
		// Pan and zoom values go through as raw screen pixels, not unprojected.
		return (object.handlePan(x,y,deltaX,deltaY));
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
	
	/**
	 * Retargets gestures without building a new handler.
	 */
	public void setObject(Gestureable object){this.object = object;}
}
