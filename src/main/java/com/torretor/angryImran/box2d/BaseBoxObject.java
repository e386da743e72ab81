/*
 * Builds a Box2D body for a game object in the constructor. It converts centre and size from
 * virtual units to box units, attaches one circle or box fixture, links the body back to the
 * object through user data and registers the object with the manager. Subclasses supply drawing,
 * per-frame updates and collision reactions. bodyWorldPosition caches the position in virtual
 * units.
 */
package com.torretor.angryImran.box2d;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

/**
 * One body in the BoxObjectManager's world: a circle when radius is above 0, else a box. Sizes and
 * positions are in virtual units; position is the centre.
 */
public abstract class BaseBoxObject implements Cloneable {
	public Body body;
	public Vector2 bodyWorldPosition = new Vector2();
	public boolean IsAlive = true;
	public boolean isFlaggedForDelete;

	public BaseBoxObject(int width, int height, int radius, BodyDef.BodyType type, float density,
			float restitution, float friction, Vector2 position, float angle, BoxObjectManager manager,
			int category) {
		BodyDef def = new BodyDef();
		def.type = type;
		def.position.set(BoxObjectManager.ConvertToBox(position.x), BoxObjectManager.ConvertToBox(position.y));
		def.angle = angle;
		body = manager.world.createBody(def);
		Shape shape;
		if (radius > 0) {
			shape = new CircleShape();
			shape.setRadius(BoxObjectManager.ConvertToBox(radius));
		} else {
			PolygonShape box = new PolygonShape();
			// setAsBox takes half extents, so halving makes a width of 60 give a box 60 virtual
			// units wide.
			box.setAsBox(BoxObjectManager.ConvertToBox(width) / 2, BoxObjectManager.ConvertToBox(height) / 2);
			shape = box;
		}
		FixtureDef fixture = new FixtureDef();
		fixture.shape = shape;
		fixture.density = density;
		fixture.restitution = restitution;
		fixture.friction = friction;
		// Category 0 collides with nothing.
		fixture.filter.categoryBits = (short) category;
		body.createFixture(fixture);
		// The body's fixture holds its own copy of the shape, so the shape can be disposed as soon
		// as the fixture exists.
		shape.dispose();
		// User data is how the manager's contact listener gets back from a colliding body to this
		// object.
		body.setUserData(this);
		// Set from the given position directly, so the cache is right before the first update
		// reads the body.
		bodyWorldPosition.set(position);
		manager.add(this);
	}

	public void UpdateWorldPosition() {
		// Multiplying by ConvertToWorld(1), the pixel density, turns the body's box units back
		// into virtual units.
		bodyWorldPosition.set(body.getPosition()).scl(BoxObjectManager.ConvertToWorld(1));
	}

	public void SetPosition(float x, float y) {
		body.setTransform(BoxObjectManager.ConvertToBox(x), BoxObjectManager.ConvertToBox(y), body.getAngle());
		UpdateWorldPosition();
	}

	public Vector2 GetPosition() {
		return bodyWorldPosition;
	}

	public abstract void Draw(SpriteBatch batch);

	public abstract void Update(float dt);

	/**
	 * Called inside the world's step with the contact's normal impulse; bodies must not be
	 * destroyed here.
	 */
	public abstract void handleCollision(float impulse);

	@Override
	public Object clone() {
		try {
			// Object.clone is shallow: the copy shares body and bodyWorldPosition with the
			// original.
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}
}
