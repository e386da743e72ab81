/*
 * Callback interface notified when a full-screen ad is closed.
 */
package com.torretor.angryImran.utility;

public interface AdListener {
	public void onFullScreenAdClose();
}
