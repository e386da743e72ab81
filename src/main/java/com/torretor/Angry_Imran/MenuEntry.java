/*
 * Holds one menu tile: a texture centred on a position with a hit box of the same size, an action
 * that runs on tap only when the entry is enabled, and up to three star icons drawn over the tile.
 */
package com.torretor.Angry_Imran;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.torretor.angryImran.utility.Assets;
import com.torretor.angryImran.utility.GameAction;
import com.torretor.angryImran.utility.TextureWrapper;

public class MenuEntry {
	
	private Vector2 pos;
	private int height,width,stars;
	private TextureWrapper texture;
	private GameAction action;
	private boolean isEnabled;
	private static final int STARSIZE = 35;
	
	public MenuEntry(TextureRegion tex, Vector2 position, int width, int height, boolean isEnabled, int stars){
		this.width = width;
		this.height = height;
		this.pos = position;
		texture = new TextureWrapper(tex, pos ,width, height);
		this.isEnabled = isEnabled;
		this.stars = stars;
	}
	
	public boolean isInside(int x, int y){
		// The box is centred on pos, with half-sizes from integer division, so a width of 201
		// gives a half-width of 100.
		return x > pos.x - width / 2 && x < pos.x + width / 2 && y > pos.y - height / 2 && y < pos.y + height / 2;
	}

	public void execute() {
		if(isEnabled)action.execute(0);
	}

	public void setPosition(int x, int y){
		// Moves the stored vector in place, then hands it to the texture so the drawing and the
		// hit box stay in step.
		pos.set(x, y);
		texture.SetPosition(pos);
	}
	
	public void draw(SpriteBatch sp){
		texture.Draw(sp);
		if(stars >= 1){
			// Stars sit at fixed offsets from the tile's right edge. With width 200 the first is
			// 12.5 right of centre and one star-size above the bottom, and the other two share the
			// row above it, at 8.5 left and 33.5 right of centre.
			sp.draw(Assets.Star, (float)(pos.x + width / 2 - 87.5), pos.y - height / 2 + STARSIZE, STARSIZE, STARSIZE);
		}
		if(stars >= 2){
			sp.draw(Assets.Star, (float)(pos.x + width / 2 - 108.5), pos.y - height / 2 + STARSIZE * 2, STARSIZE, STARSIZE);
		}
		if(stars >= 3){
			sp.draw(Assets.Star, (float)(pos.x + width / 2 - 66.5), pos.y - height / 2 + STARSIZE * 2, STARSIZE, STARSIZE);
		}
	}

	public void setAction(GameAction action) {
		this.action = action;		
	}
}
