/*
 * A round physics body drawn as a square sprite whose side is twice the radius, so the image
 * covers the circle's bounds. Each Update copies the body's position and angle onto the sprite.
 * Draw shows the sprite only while IsAlive holds, which the constructor sets.
 */
package com.torretor.angryImran.box2d;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.torretor.angryImran.utility.TextureWrapper;

/*
 * Circle class which extends the BaseBoxObject class with degenerate shape
 * of width and height = 2 * radius
 */
public abstract class Circle extends BaseBoxObject implements Cloneable {
	protected TextureWrapper texture;
	public float radius;
	
	/*
	 *  Constructor for Circle object which calls the BaseBoxObject object 
	 *	constructor.
	 */
	public Circle(TextureRegion tex, Vector2 position, int radius, float density,
			float restitution, float friction, float angle, BodyDef.BodyType type,
			BoxObjectManager bm, int cat){
		
		super(0, 0, radius, type, density, restitution, friction, position, angle, bm, cat);
		this.radius = radius;
		// The sprite is 2*radius on each side, so a radius of 15 gives a 30 by 30 sprite.
		texture = new TextureWrapper(tex, position, 2*radius, 2*radius);
		IsAlive = true;
	}
	
	@Override
	public void Draw(SpriteBatch batch) {
		if(IsAlive)
			texture.Draw(batch);		
	}
	
	@Override
	public void Update(float dtime) {
		UpdateWorldPosition();
		
		texture.SetPosition(bodyWorldPosition);
		// The body's angle is in radians and the sprite takes degrees, so an angle of π/2 becomes
		// 90.
		texture.SetRotation(body.getAngle() * MathUtils.radiansToDegrees);
		
	}
	@Override
	public Object clone() {
		Circle c = (Circle) super.clone();
		c.radius = radius;
		return c;
	}
}
