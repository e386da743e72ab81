/*
 * A box-shaped physics body paired with a sprite of the same width and height. Update first
 * refreshes the body's world position, then moves and turns the sprite to match it. Draw shows the
 * sprite only while IsAlive holds, and clone carries the size fields over to the copy.
 */
package com.torretor.angryImran.box2d;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.torretor.angryImran.utility.TextureWrapper;

public class Rectangle extends BaseBoxObject implements Cloneable {
	protected TextureWrapper texture;
	public static final float DENSITY = 0.5f;
	public static final float RESTITUTION = 0.5f;
	public int height, width;

	public Rectangle(final TextureRegion tex, final Vector2 position,
			final int height, final int width, final float density,
			final float restitution, final float friction,
			final BodyDef.BodyType type, final float angle, final BoxObjectManager bm, final int cat) {
		// Width comes before height here, the reverse of this constructor's own parameter order,
		// and the radius passed is 0.
		super(width, height, 0, type, density, restitution,
				friction, position, angle, bm, cat);
		this.height = height;
		this.width = width;
		texture = new TextureWrapper(tex, position, width, height);
	}

	@Override
	public void Draw(final SpriteBatch sb) {
		if(IsAlive)
			texture.Draw(sb);
	}

	@Override
	public void Update(final float deltaT) {
		UpdateWorldPosition();
		
		texture.SetPosition(bodyWorldPosition);
		texture.SetRotation(body.getAngle() * MathUtils.radiansToDegrees);		
		
	}

	/**
	 * Empty, so impulses reported for a rectangle leave it unchanged.
	 */
	@Override
	public void handleCollision(float imp){
		
		
	}
	@Override
	public Object clone() {
		Rectangle r=(Rectangle) super.clone();
		r.height=height;
		r.width=width;
	
		return r;
	}
}
