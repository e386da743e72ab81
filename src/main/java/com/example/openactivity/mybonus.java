/*
 * When mainrun is called, the window loses its title bar and goes fullscreen, and a LinearLayout
 * with a black background is built.
 */
package com.example.openactivity;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

public class mybonus extends Activity {

	
	public void mainrun() {
		
		// Window features only take effect if requested before the activity's content view is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		LinearLayout LL;
		LL=new LinearLayout(this);
		LL.setBackgroundColor(Color.BLACK);
		
		
	
	}

}
