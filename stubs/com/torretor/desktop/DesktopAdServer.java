package com.torretor.desktop;

import com.torretor.angryImran.utility.AdServer;

/**
 * Stand-in for the ad service (ads are not rebuilt here): shows no ad and prints each call.
 */
public class DesktopAdServer implements AdServer {

	@Override
	public void showBannerAd(boolean bs) {
		System.out.println("Ad stand-in: banner " + (bs ? "shown" : "hidden"));
	}

	@Override
	public void showFullScreenAd() {
		System.out.println("Ad stand-in: full-screen ad");
	}

	@Override
	public void showIconAd() {
		System.out.println("Ad stand-in: icon ad");
	}

	@Override
	public void showNotificationAd() {
		System.out.println("Ad stand-in: notification ad");
	}
}
