/*
 * Wraps a texture region with a destination size, a rotation and a centre position, and draws it
 * as a rotated, scaled sprite. The source rectangle is copied from the region whenever a texture
 * is set. Draw treats position as the sprite's centre.
 */
package com.torretor.angryImran.utility;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

public class TextureWrapper {
		public TextureRegion texture;
		int srcX;
	    int srcY;	    
	    int srcWidth;
	    int srcHeight;
	    private int destWidth;
	    private int destHeight;
	    public boolean IsActive;
	    float rotation;
	    public Vector2 position;        
	    
	    public TextureWrapper(TextureRegion tex,  Vector2 pos, int destinationWidth, int destinationHeight) {        
	        this.texture = tex;
	        this.srcX=tex.getRegionX();
	        this.srcY=tex.getRegionY();
	        this.srcWidth=tex.getRegionWidth();
	        this.srcHeight=tex.getRegionHeight();
	        this.setDestWidth(destinationWidth);
	        this.setDestHeight(destinationHeight);
	        this.position = pos;   
	        IsActive=true;
	        rotation=0;
	      
	    }
	    
	 /**
	  * The height is derived from the region's aspect ratio. For example, a 200x100 region with
	  * DestWidth 50 gives 100/200*50 = 25. The float cast avoids integer division, which would
	  * give 0.
	  */
	 public TextureWrapper(TextureRegion tex,  Vector2 pos, int DestWidth) {        	       
	        this.texture=tex;
	        this.srcX=tex.getRegionX();
	        this.srcY=tex.getRegionY();
	        this.srcWidth=tex.getRegionWidth();
	        this.srcHeight=tex.getRegionHeight();
	        this.setDestWidth(DestWidth);
	        this.setDestHeight((int) ((float)srcHeight/srcWidth*DestWidth));
	        this.position = pos;   
	        IsActive=true;
	        rotation=0;
	      
	    }
	    /**
	     * Only the source region changes here; the destination size kept from the constructor
	     * stays the same.
	     */
	    public void SetTexture(TextureRegion region){
	    	this.texture=region;
	        this.srcX=region.getRegionX();
	        this.srcY=region.getRegionY();
	        this.srcWidth=region.getRegionWidth();
	        this.srcHeight=region.getRegionHeight();
	    }

		public int getDestWidth() {
			return destWidth;
		}

		public void setDestWidth(int destWidth) {
			this.destWidth = destWidth;
		}

		public int getDestHeight() {
			return destHeight;
		}

		public void setDestHeight(int destHeight) {
			this.destHeight = destHeight;
		}
		public void SetPosition(Vector2 pos){
			this.position=pos;
		}
		public void SetRotation(float rotation){
			this.rotation=rotation;
		}

		/**
		 * The drawn corner is offset by half the size, and the rotation origin is also half the
		 * size, so the sprite pivots about its centre. rotation is in degrees. The halving is
		 * integer division, so a width of 51 offsets by 25.
		 */
		public void Draw(SpriteBatch spriteBatch) {
			spriteBatch.draw(texture, position.x- destWidth/2, position.y-destHeight/2, destWidth/2, destHeight/2, destWidth, destHeight, 1, 1, rotation);
			
		}
}
