package com.torretor.angryImran.box2d;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.World;
import com.torretor.angryImran.utility.Assets;

import java.util.ArrayList;

/**
 * The one physics world, its objects, and the walls at both sides of the level that keep what
 * moves inside it.
 */
public class BoxObjectManager {
	/**
	 * In metres a second squared: a full drag at 45 degrees peaks about the top of the view.
	 */
	private static final float GRAVITY = -16;
	/**
	 * Contacts slower than this, in metres a second, do not bounce, so that a hero on the ground
	 * settles instead of hopping on every step.
	 */
	private static final float BOUNCE_THRESHOLD = 2;
	private static BoxObjectManager instance;
	final World world;
	private final ArrayList<BaseBoxObject> objects = new ArrayList<BaseBoxObject>();
	private float accumulator;

	private BoxObjectManager() {
		world = new World(new Vector2(0, GRAVITY), true);
		World.setVelocityThreshold(BOUNCE_THRESHOLD);
		Body walls = world.createBody(new BodyDef());
		EdgeShape edge = new EdgeShape();
		for (int x : new int[] { 0, Assets.VIRTUAL_WIDTH }) {
			edge.set(ConvertToBox(x), 0, ConvertToBox(x), ConvertToBox(Assets.VIRTUAL_HEIGHT * 10));
			walls.createFixture(edge, 0);
		}
		edge.dispose();
		world.setContactListener(new ContactListener() {
			@Override
			public void postSolve(Contact contact, ContactImpulse impulse) {
				float strongest = 0;
				for (int i = 0; i < impulse.getCount(); i++) {
					strongest = Math.max(strongest, impulse.getNormalImpulses()[i]);
				}
				collide(contact.getFixtureA().getBody(), strongest);
				collide(contact.getFixtureB().getBody(), strongest);
			}

			@Override
			public void beginContact(Contact contact) {
			}

			@Override
			public void endContact(Contact contact) {
			}

			@Override
			public void preSolve(Contact contact, Manifold oldManifold) {
			}
		});
	}

	private static void collide(Body body, float impulse) {
		if (body.getUserData() instanceof BaseBoxObject) {
			((BaseBoxObject) body.getUserData()).handleCollision(impulse);
		}
	}

	public static BoxObjectManager getInstance() {
		if (instance == null) {
			instance = new BoxObjectManager();
		}
		return instance;
	}

	public static float ConvertToBox(float x) {
		return x / Assets.PIXEL_DENSITY;
	}

	public static float ConvertToWorld(float x) {
		return x * Assets.PIXEL_DENSITY;
	}

	void add(BaseBoxObject object) {
		objects.add(object);
	}

	/**
	 * Steps the world in fixed steps of Assets.BOX_STEP, updates every object, then destroys the
	 * bodies of those flagged for deletion.
	 */
	public void Update(float dt) {
		accumulator += Math.min(dt, 0.25f);
		while (accumulator >= Assets.BOX_STEP) {
			world.step(Assets.BOX_STEP, Assets.VELOCITY_ITERATIONS, Assets.POSITION_ITERATIONS);
			accumulator -= Assets.BOX_STEP;
		}
		for (BaseBoxObject object : new ArrayList<BaseBoxObject>(objects)) {
			object.Update(dt);
		}
		for (BaseBoxObject object : new ArrayList<BaseBoxObject>(objects)) {
			if (object.isFlaggedForDelete) {
				forget(object);
			}
		}
	}

	private void forget(BaseBoxObject object) {
		world.destroyBody(object.body);
		object.body = null;
		objects.remove(object);
	}

	public void Draw(SpriteBatch ended, SpriteBatch begun) {
		ended.end();
		begun.begin();
		for (BaseBoxObject object : objects) {
			object.Draw(begun);
		}
	}

	public void Dispose() {
		while (!objects.isEmpty()) {
			forget(objects.get(0));
		}
	}
}
