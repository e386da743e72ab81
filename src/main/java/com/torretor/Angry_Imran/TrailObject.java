/*
 * Keeps one list of trail dots shared across the program: add stores a copy of a position, Draw
 * renders each stored dot as a 10 by 10 image, and clear starts a new empty list.
 */
package com.torretor.Angry_Imran;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.torretor.angryImran.utility.Assets;

import java.util.ArrayList;

public class TrailObject {
	private static ArrayList<TrailObject> list = new ArrayList<TrailObject>();

	private Vector2 pos;

	public TrailObject(Vector2 pos) {
		// Copies the vector so later changes to the caller's position do not move this dot.
		this.pos = pos.cpy();
	}

	public void draw(SpriteBatch sp) {
		sp.draw(Assets.Trail, pos.x, pos.y, 10, 10);
	}

	public static void add(Vector2 pos) {
		list.add(new TrailObject(pos));
	}

	public static void clear() {
		list = new ArrayList<TrailObject>();
	}

	public static void Draw(SpriteBatch sp) {
		for (TrailObject obj : list) {
			obj.draw(sp);
		}
	}

}
