/*
 * Contract for touch targets: a point hit-test and a gesture callback.
 */
package com.torretor.angryImran.utility;

public interface Touchable {
	public boolean isInside(int x,int y);
	public void handleTouch(TapResponse tR);
	
}
