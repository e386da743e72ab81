/*
 * Turns a stream of per-event position and pressed flags into a touch state machine: NO_TOUCH,
 * then TOUCH_START, then TOUCH_DRAG, then TOUCH_END, then back to NO_TOUCH. It keeps the first and
 * latest coordinates so callers can read the gesture's extent.
 */
package com.torretor.angryImran.utility;

public class TapResponse {
	public static final int NO_TOUCH=0;
	public static final int TOUCH_START=1;
	public static final int TOUCH_DRAG=2;
	public static final int TOUCH_END=3;
	public int TouchStartX;
	public int TouchStartY;
	public int TouchEndX;
	public int TouchEndY;
	public int TouchState=NO_TOUCH;
	
	public  void reset(){
		TouchState=NO_TOUCH;
	}
	
	public  void StartTouch(int x,int y){
		TouchStartX=x;
		TouchStartY=y;
		TouchEndX=x;
		TouchEndY=y;
		TouchState=TOUCH_START;
	}
	 
	public  void DragTouch(int x,int y){
		
		TouchEndX=x;
		TouchEndY=y;
		
		TouchState=TOUCH_DRAG;
		
	}
	
	public  void EndTouch(int x,int y){
		DragTouch(x,y);
		TouchState=TOUCH_END;
	}
	
	/**
	 * TOUCH_END lasts one update only: the next call first drops it to NO_TOUCH, so a new press
	 * then starts fresh.
	 */
	public  void UpdateTouch(int x,int y,boolean IsTouching){
		if(TouchState==TOUCH_END)
			TouchState=NO_TOUCH;
		
		if(IsTouching==false){
			if(TouchState==TOUCH_START||TouchState==TOUCH_DRAG){
				//end touch
				EndTouch(x,y);
			}
		}
		else{
			// touch down
			if(TouchState==NO_TOUCH){
				StartTouch(x,y);
			}
			else if(TouchState==TOUCH_START||TouchState==TOUCH_DRAG){
				DragTouch(x,y);
			
			}
	
		}
		
	}
	
	/**
	 * Copies all five fields so a caller can roll the state back.
	 */
	@Override
	public TapResponse clone() {
		TapResponse temp=new TapResponse();
		temp.TouchEndX=this.TouchEndX;
		temp.TouchEndY=this.TouchEndY;
		temp.TouchStartX=this.TouchStartX;
		temp.TouchStartY=this.TouchStartY;
		temp.TouchState=this.TouchState;
		
		return temp;
	}

	/**
	 * Start minus end, so dragging from x=100 to x=40 gives 60.
	 */
	public int deltaX() {
	return TouchStartX-TouchEndX;
	}

	public int deltaY() {
		
		return TouchStartY-TouchEndY;
	}
}
