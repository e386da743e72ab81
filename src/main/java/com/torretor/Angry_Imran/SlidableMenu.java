/*
 * Shows level tiles in a horizontal strip that slides one tile per fling. handleFling sets a
 * velocity and steps the target tile index. update moves the strip, eases the velocity down, stops
 * it near a tile boundary and repositions every entry. draw renders the entries and two arrow
 * buttons. setTouchables must run before draw, since it creates those buttons, and it attaches a
 * level-launch action to each entry.
 */
package com.torretor.Angry_Imran;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.torretor.angryImran.screens.ScreenFactory;
import com.torretor.angryImran.utility.Assets;
import com.torretor.angryImran.utility.GameAction;
import com.torretor.angryImran.utility.Gestureable;
import com.torretor.angryImran.utility.TouchHandler;

public class SlidableMenu implements Gestureable {
	private MenuEntry[] items;
	private int width, tileHeight, tileWidth, padding, currentTile, stopPosition;
	private Vector2 pos;
	private boolean isMoving = false;
	private float velocity;
	private Button next, previous;
	/**
	 * Per-update slide step, from integer division: a tile of 200 with padding 40 gives 240 / 15 =
	 * 16.
	 */
	private final float MAXVELOCITY;
	
	public SlidableMenu(TextureRegion[] textures, int xpos, int ypos, int tHeight, int tWidth, int padding) {
		items = new MenuEntry[textures.length];
		
		System.out.println("textures:"+textures);
		tileHeight = tHeight;
		tileWidth = tWidth;
		this.padding = padding;
		MAXVELOCITY = (tWidth + padding) / 15;
		stopPosition = xpos;
		pos = new Vector2(xpos, ypos);
		items[0] = new MenuEntry(textures[0], new Vector2(xpos, ypos), tWidth, tHeight, true, Assets.levelStars[0]);
		
		// a level is enabled once the previous one has stars; the last entry is always enabled
		for (int i = 1; i < textures.length; i++) {
			if (Assets.levelStars[i - 1] > 0) {
				items[i] = new MenuEntry(textures[i], new Vector2((tileWidth + padding) * i + xpos, ypos), tWidth, tHeight, true, Assets.levelStars[i]);
			} else {
				items[i] = new MenuEntry(textures[i], new Vector2((tileWidth + padding) * i + xpos, ypos), tWidth, tHeight, false, Assets.levelStars[i]);
			}
			if(i == textures.length - 1){
				items[i] = new MenuEntry(textures[i], new Vector2((tileWidth + padding) * i + xpos, ypos), tWidth, tHeight, true, Assets.levelStars[i]);
			}
		}
		// Strip length allows one tile plus padding per entry, trailing padding included. isInside
		// therefore reaches the last tile's right edge plus one padding.
		width = (tWidth + padding) * items.length;
	}

	public boolean isInside(int x, int y) {
		return y > pos.y - tileHeight / 2 && y < pos.y + tileHeight / 2 && x > pos.x - tileWidth / 2 && x < pos.x + width - tileWidth / 2;
	}

	@Override
	public boolean handleTap(int x, int y) {
		// The first entry whose box holds the point runs its action and consumes the tap. Entries
		// are tested at the positions set by the last update.
		for (MenuEntry item : items) {
			if(item.isInside(x, y)){
				item.execute();
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean handlePan(int x, int y, int deltaX, int deltaY) {
		// Pans are consumed but do nothing; only flings move the strip.
		return true;
	}

	@Override
	public boolean handleFling(float velocityX, float velocityY) {
		// A leftward fling faster than 2 advances to the next tile by sliding the strip left.
		// Flings are ignored at either end of the strip and while a slide is running.
		if(velocityX < -2 && currentTile < items.length - 1 && !isMoving){
			velocity = -MAXVELOCITY;
			currentTile++;
			isMoving = true;
		}else if(velocityX > 2 && currentTile > 0 && !isMoving){
			velocity = MAXVELOCITY;
			currentTile--;
			isMoving = true;
		}
		return true;
	}

	@Override
	public boolean handleZoom(float originalDistance, float currentDistance) {
		return false;
	}
	
	public void setAction(GameAction[] actions){
		for (int i = 0; i < actions.length; i++) {
			items[i].setAction(actions[i]);
		}
	}
	
	public void setPadding(int padding){
		this.padding = padding;
	}

	public void update() {
		// The strip moves before the boundary test, because at rest its offset from stopPosition
		// is a multiple of the pitch and would stop the slide at once. With step 16 and decay
		// 0.937 the steps sum to about 254, so with pitch 240 the strip halts once the offset
		// falls within 3 past 240.
		if(Math.abs(velocity)>0.01f){
			pos.x += velocity;
			velocity *= 0.937f;
			if(Math.abs(pos.x-stopPosition)%(tileWidth + padding) < 3 ){
				velocity = 0.0f;
				isMoving = false;
			}
		}
		for (int i = 0; i < items.length; i++) {			
			// Entries are laid out again on every update from the strip origin, one pitch apart.
			items[i].setPosition((int)(pos.x + (tileWidth + padding) * i), (int)pos.y);			
		}
	}



	public void draw(SpriteBatch sp) {
		for (MenuEntry item : items) {
			item.draw(sp);
		}
		previous.draw(sp);
		next.draw(sp);
	}

	public void setTouchables() {
		// Clears earlier touch registrations before registering the two arrow buttons.
		TouchHandler.instance.reset();
		next = new Button(Assets.MenuNext, Assets.MenuNextPressed, new Vector2(740,250), 60);
		previous = new Button(Assets.MenuBack, Assets.MenuBackPressed, new Vector2(60,250), 60);		
		next.setAction(new GameAction() {	
			@Override
			public void execute(Object obj) {
				
				System.out.println("obj:"+"="+obj);
				// The arrows reuse the fling path with speed 3, past the threshold of 2. Next
				// sends -3 to advance.
				handleFling(-3 , 0);
			}
		},0);
		previous.setAction(new GameAction() {			
			@Override
			public void execute(Object obj) {
				handleFling(3 , 0);
			}
		},0);
		TouchHandler.instance.register(previous);
		TouchHandler.instance.register(next);
		// One action per level. setAction assigns them to entries by index, so items must hold at
		// least LEVEL_COUNT entries.
		GameAction[] levelActions = new GameAction[Assets.LEVEL_COUNT];
		for(int i = 0; i < Assets.LEVEL_COUNT; i++){
			// The 1-based level number, held as a final copy for the anonymous class.
			final int level = i + 1;
			levelActions[i] = new GameAction() {
				@Override
				public void execute(Object obj) {
					// Opens the game screen for this level, passing the levels screen as the
					// second argument to ScreenFactory.produce.
					Game.instance.changeScreen(ScreenFactory.produce(ScreenFactory.GAME_SCREEN, ScreenFactory.LEVELS_SCREEN, level));
				}
			};
		}
		setAction(levelActions);
	}
	

}
