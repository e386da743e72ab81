/*
 * Builds a dynamic circle enemy whose region is looked up by name among Assets' public static
 * fields, and keeps a static tally of live enemies. The physics world's collision impulses either
 * play an injury sound or kill it. A kill swaps in the explosion region and decrements the tally.
 * It then asks the TaskScheduler to flag the body later, and the manager destroys flagged bodies.
 */
package com.torretor.Angry_Imran;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.torretor.angryImran.box2d.BoxObjectManager;
import com.torretor.angryImran.box2d.Circle;
import com.torretor.angryImran.utility.Assets;
import com.torretor.angryImran.utility.SoundPlayer;
import com.torretor.angryImran.utility.TaskScheduler;

/**
 * An enemy drawn with the Assets region of its name: a hard hit kills it, with an explosion shown
 * briefly before it is removed.
 */
public class Enemy extends Circle {
	/**
	 * Enemies alive.
	 */
	public static int count;
	private static final float DENSITY = 1, RESTITUTION = 0.2f, FRICTION = 0.6f;
	private static final float KILLING_IMPULSE = 30, INJURING_IMPULSE = 8;
	private static final int BOOM_MILLIS = 500;
	private boolean isDead;

	public Enemy(String name, Vector2 position, int radius, float angle, BoxObjectManager manager, int category) {
		super(region(name), position, radius, DENSITY, RESTITUTION, FRICTION, angle, BodyDef.BodyType.DynamicBody,
				manager, category);
		count++;
	}

	private static TextureRegion region(String name) {
		try {
			// Reflection reads a static field, so the argument to get is null; the name is trimmed
			// first, and a name with no such field becomes an IllegalArgumentException.
			return (TextureRegion) Assets.class.getField(name.trim()).get(null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("No region for the enemy " + name, e);
		}
	}

	@Override
	public void handleCollision(float impulse) {
		// This guard makes death happen once: a second hit of 100 neither decrements count again
		// nor schedules another removal.
		if (isDead) {
			return;
		}
		if (impulse >= KILLING_IMPULSE) {
			isDead = true;
			count--;
			SoundPlayer.play(SoundPlayer.explode);
			texture.SetTexture(Assets.Boom);
			// Flagging is delayed by BOOM_MILLIS so the explosion region is drawn before the body
			// goes.
			TaskScheduler.get().schedule(new Runnable() {
				@Override
				public void run() {
					isFlaggedForDelete = true;
				}
			}, BOOM_MILLIS);
		} else if (impulse >= INJURING_IMPULSE) {
			SoundPlayer.play(SoundPlayer.enemyInjured);
		}
	}
}
