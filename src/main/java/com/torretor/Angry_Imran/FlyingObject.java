package com.torretor.Angry_Imran;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.torretor.angryImran.box2d.BoxObjectManager;
import com.torretor.angryImran.box2d.Rectangle;
import com.torretor.angryImran.utility.Assets;

/**
 * Something that crosses the sky from left to right, touching nothing, and is removed past the
 * far edge.
 */
public class FlyingObject extends Rectangle {
	/**
	 * Flyers in the sky.
	 */
	public static int count;
	public static final int MAX = 6;
	/**
	 * Flyers keep between LOWEST and HIGHEST, above the bricks and inside the view that a level opens with.
	 */
	private static final int WIDTH = 60, HEIGHT = 40, LOWEST = 220, HIGHEST = 330;

	private FlyingObject(Vector2 position, BoxObjectManager manager) {
		// Category 0: it collides with nothing.
		super(Assets.Flyables[MathUtils.random(Assets.Flyables.length - 1)], position, HEIGHT, WIDTH, 0, 0, 0,
				BodyDef.BodyType.KinematicBody, 0, manager, 0);
		body.setLinearVelocity(MathUtils.random(1f, 4f), 0);
		count++;
	}

	/**
	 * Forgets the flyers counted before and puts n anywhere in the sky.
	 */
	public static void initiate(int level, BoxObjectManager manager, int n) {
		count = 0;
		for (int i = 0; i < n; i++) {
			createRandomFlyable(level, manager, true);
		}
	}

	/**
	 * Adds one flyer, anywhere in the sky or at the level's left edge.
	 */
	public static void createRandomFlyable(int level, BoxObjectManager manager, boolean anywhere) {
		float x = anywhere ? MathUtils.random(Assets.VIRTUAL_WIDTH) : -WIDTH / 2;
		new FlyingObject(new Vector2(x, MathUtils.random(LOWEST, HIGHEST)), manager);
	}

	@Override
	public void Update(float deltaT) {
		super.Update(deltaT);
		if (!isFlaggedForDelete && bodyWorldPosition.x > Assets.VIRTUAL_WIDTH + WIDTH / 2) {
			isFlaggedForDelete = true;
			count--;
		}
	}
}
