package com.torretor.Angry_Imran;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.torretor.angryImran.box2d.BoxObjectManager;
import com.torretor.angryImran.box2d.Rectangle;
import com.torretor.angryImran.utility.Assets;
import com.torretor.angryImran.utility.SoundPlayer;

/**
 * A brick of steel (0), wood (1) or a fixed one (2): a hard hit damages steel or wood, and the
 * next removes it; a fixed brick never moves or breaks.
 */
public class Brick extends Rectangle {
	private static final float STEEL_DENSITY = 2, WOOD_DENSITY = 1, FRICTION = 0.6f;
	/**
	 * The smallest impulse that is a hard hit; resting contact stays far below both.
	 */
	private static final float STEEL_HARD_HIT = 120, WOOD_HARD_HIT = 40;
	private final TextureRegion damaged;
	private final float hardHit;
	private boolean isDamaged;

	private Brick(TextureRegion tex, TextureRegion damaged, float hardHit, Vector2 position, int height,
			int width, float density, BodyDef.BodyType type, float angle, BoxObjectManager manager, int category) {
		super(tex, position, height, width, density, RESTITUTION, FRICTION, type, angle, manager, category);
		this.damaged = damaged;
		this.hardHit = hardHit;
	}

	public static Brick getNew(int type, Vector2 position, int height, int width, float angle,
			BoxObjectManager manager, int category) {
		switch (type) {
		case 0:
			return new Brick(Assets.Steel, Assets.SteelDamaged, STEEL_HARD_HIT, position, height, width,
					STEEL_DENSITY, BodyDef.BodyType.DynamicBody, angle, manager, category);
		case 1:
			return new Brick(Assets.Wood, Assets.WoodDamaged, WOOD_HARD_HIT, position, height, width,
					WOOD_DENSITY, BodyDef.BodyType.DynamicBody, angle, manager, category);
		default:
			return new Brick(Assets.FixedBrick, null, 0, position, height, width, 0,
					BodyDef.BodyType.StaticBody, angle, manager, category);
		}
	}

	@Override
	public void handleCollision(float impulse) {
		if (damaged == null || impulse < hardHit || isFlaggedForDelete) {
			return;
		}
		if (isDamaged) {
			isFlaggedForDelete = true;
		} else {
			isDamaged = true;
			texture.SetTexture(damaged);
		}
		SoundPlayer.play(SoundPlayer.brickCollide);
	}
}
