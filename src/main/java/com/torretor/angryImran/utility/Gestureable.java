/*
 * Receives tap, pan, fling and zoom gestures; each returns whether it handled the event.
 */
package com.torretor.angryImran.utility;

public interface Gestureable{
	public boolean handleTap(int x, int y);
	public boolean handlePan(int x, int y, int deltaX, int deltaY);
	public boolean handleFling(float velocityX, float velocityY);
	public boolean handleZoom(float originalDistance, float currentDistance);
}
