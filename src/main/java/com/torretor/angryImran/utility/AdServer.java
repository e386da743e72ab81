/*
 * Interface for showing banner, full-screen, icon and notification ads.
 */
package com.torretor.angryImran.utility;

public interface AdServer {
	public void showBannerAd(boolean bs);
	public void showFullScreenAd();
	public void showIconAd();
	public void showNotificationAd();
}
