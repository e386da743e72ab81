/*
 * Creates the shared cameras: a fixed one centred on the virtual area and a pannable
 * GestureableCamera, both sized to keep the device's aspect ratio.
 */
package com.torretor.angryImran.utility;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;

public class CameraHandler {
	public static GestureableCamera movingCamera;
	public static OrthographicCamera staticCamera;
	public static float virtualHeight;
	public static float virtualWidth;
	/**
	 * The virtual size is stored first because GestureableCamera's constructor reads it.
	 */
	public static void instantiate(float virtualWidth,float virtualHeight){
		CameraHandler.virtualWidth = virtualWidth;
		CameraHandler.virtualHeight = virtualHeight;
		float screenAspectRatio, desiredWidth, desiredHeight;
	    float physicalWidth = Gdx.graphics.getWidth();
	    float physicalHeight = Gdx.graphics.getHeight();
	    float desiredAspectRatio = virtualWidth/virtualHeight;
	    screenAspectRatio = physicalWidth/physicalHeight;
	    // Wider screens keep the virtual height and widen the view, others keep the width; e.g.
	    // 800x500 on 1920x1080 (1.78 >= 1.6) gives about 889x500.
	    if (screenAspectRatio >= desiredAspectRatio){

	  	  desiredHeight = virtualHeight;
	  	  desiredWidth= (physicalWidth*desiredHeight)/physicalHeight;
	  	  
	    }else{

	  	  desiredWidth = virtualWidth;
	  	  desiredHeight=(desiredWidth*physicalHeight)/physicalWidth;
	  	  
	    }
	    staticCamera = new OrthographicCamera(desiredWidth,desiredHeight);
	    staticCamera.position.set(virtualWidth/2,virtualHeight/2,0);
	    staticCamera.update();
		movingCamera = new GestureableCamera((int)desiredWidth,(int)desiredHeight,(int)virtualWidth/2,0.7f);
	}
}
