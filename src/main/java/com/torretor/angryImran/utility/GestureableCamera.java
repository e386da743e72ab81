package com.torretor.angryImran.utility;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Rectangle;
import com.torretor.angryImran.screens.GameScreen;

public class GestureableCamera extends OrthographicCamera implements Gestureable{
	/**
	 * Smallest allowed zoom, i.e. the closest view; zoom stays within [0.5, 1].
	 */
	private final static float maxZoom = .5f;
	private int xPos;
	public boolean movedByGesture = false; 
	private float pinchStart, lastDistance;
	public GestureableCamera(int viewportWidth, int viewportHeight,int pos,float zoom) {
		super(viewportWidth, viewportHeight);
		position.set(CameraHandler.virtualWidth / 2, CameraHandler.virtualHeight / 2, 0);
		xPos = (int) (CameraHandler.virtualWidth / 2);
		this.zoom = zoom;
		updateCamera();
	}

	/**
	 *	Zooms the camera by the given Amount
	 * @param amount
	 * 			amount to zoom
	 * */
	public void zoom(float amount){
		// A 5000-pixel change in pinch distance is one zoom unit. Example: fingers closing by 500
		// px add 0.1, which zooms out.
		zoom+=amount/5000.0f;
		if(zoom>1)
			zoom = 1;
		else if(zoom<maxZoom)
			zoom = maxZoom;
		// When the viewport height equals the virtual height, this keeps the view's bottom at y=0.
		// Example: zoom 0.5 with height 500 gives y=125.
		position.y = CameraHandler.virtualHeight/2*zoom;
		// Re-clamps x for the new zoom.
		move(0);
	}

	/**
	 * Moves the Camera to the Given X in Game Co-ordinates
	 * @param x
	 * 			The X to Which Camera needs to be moved to
	 * */
	public void moveTo(int x){
		xPos = x;
		position.x = xPos;
		updateCamera();
	}
	public void move(int deltaX){
		// Subtracting makes the view follow the finger. Example: width 800 at zoom 0.7 clamps xPos
		// to [280, 520].
		xPos -= deltaX;
		if(xPos<zoom*CameraHandler.virtualWidth/2)
			xPos = (int) (zoom*CameraHandler.virtualWidth/2);
		else if(xPos>CameraHandler.virtualWidth- zoom*CameraHandler.virtualWidth/2)
			xPos = (int) (CameraHandler.virtualWidth-zoom *CameraHandler.virtualWidth / 2);
		position.x = xPos;	
		updateCamera();
	}
	private void updateCamera(){
		super.update();
		// The batch may not exist yet when the camera is constructed.
		if (GameScreen.getSpriteBatch() != null) {
			GameScreen.getSpriteBatch().setProjectionMatrix(combined);
		}
	}
	public void updateCamera(boolean b){
		super.update(b);
		// Requires the GameScreen sprite batch to exist.
		GameScreen.getSpriteBatch().setProjectionMatrix(combined);
	}

	@Override
	public boolean handleTap(int x, int y) {
		return false;
	}
	@Override
	public boolean handlePan(int x, int y, int deltaX, int deltaY) {
		movedByGesture = true;
		move(deltaX);
		return true;
	}
	@Override
	public boolean handleFling(float velocityX, float velocityY) {
		return false;
	}
	@Override
	public boolean handleZoom(float originalDistance, float currentDistance) {
		movedByGesture = true;
		// Both distances run from the pinch's start, so only the change since the last event
		// is added; a new start distance begins a new pinch.
		if (originalDistance != pinchStart) {
			pinchStart = lastDistance = originalDistance;
		}
		zoom(lastDistance-currentDistance);
		lastDistance = currentDistance;
		return true;
	}
	public Rectangle getFOW(){
		Rectangle rect = new Rectangle();
		rect.x = position.x - viewportWidth*zoom/2;
		rect.y = position.y - viewportHeight*zoom/2;
		rect.width = viewportWidth*zoom;
		rect.height = viewportHeight*zoom;
		return rect;
	}
}
