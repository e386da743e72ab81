/*
 * Runs the player's projectile: a circular physics body that stays static while the player drags
 * it within a capped distance, then turns dynamic on release and is launched opposite to the drag.
 * handleTouch fills shootDirection, and the release step turns it into velocity. Update then drops
 * trail points until handleCollision reports the first hit. Once the body nearly stops, a
 * scheduled task sets the done and delete flags.
 */
package com.torretor.Angry_Imran;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.torretor.angryImran.box2d.BoxObjectManager;
import com.torretor.angryImran.box2d.Circle;
import com.torretor.angryImran.screens.GameScreen;
import com.torretor.angryImran.utility.Assets;
import com.torretor.angryImran.utility.CameraHandler;
import com.torretor.angryImran.utility.SoundPlayer;
import com.torretor.angryImran.utility.TapResponse;
import com.torretor.angryImran.utility.TaskScheduler;
import com.torretor.angryImran.utility.TouchHandler;
import com.torretor.angryImran.utility.Touchable;

public class Hero extends Circle implements Touchable , Cloneable {
	public static final int RADIUS = 20 , TOUCHRADIUS = 40;
	private static final float DENSITY = 10 / 2.5f, RESTITUTION = 0.75f,
			FRICTION = 0.3f, MAXSPEED = 80;
	public boolean isShot, isHeld, isDone = false,readyNext,firstCollisionDone;
	private Vector2 shootDirection;
	private float lastTrailMade;

	public Hero(Vector2 pos, float angle, BoxObjectManager manager,int colgroup) {
		// Starts as a static body, so it hangs in place until handleTouch switches it to dynamic
		// on release.
		super(Assets.Imran, pos, RADIUS, DENSITY, RESTITUTION, FRICTION, angle,
				BodyDef.BodyType.StaticBody, manager,colgroup);
		body.setAngularDamping(0.9f);
		shootDirection = new Vector2();
	
	}

	@Override
	public void handleTouch(TapResponse tapResponse) {
		if (!isShot && body != null) { // if not shot then handle the touch
			if (tapResponse.TouchState == TapResponse.TOUCH_START) { // hero touched
				isHeld = true;
			} else if (tapResponse.TouchState == TapResponse.TOUCH_DRAG && isHeld) { // hero dragged
				isHeld = true;
				// Drag offset from where the touch began. A drag of (100, 0) has length 100, which
				// is at or over MAXSPEED 80, so it becomes (80, 0) and the hero is placed 80 units
				// right of the start point.
				float xMovement = tapResponse.TouchEndX - tapResponse.TouchStartX;
				float yMovement = tapResponse.TouchEndY - tapResponse.TouchStartY;
				Vector2 unit = new Vector2(xMovement, yMovement);
				if (unit.len() < MAXSPEED) { // if not very long then just
												// update position
					SetPosition(tapResponse.TouchEndX, tapResponse.TouchEndY);
					shootDirection = unit;
				} else {
					unit.nor(); // make it a unit vector in the drag
								// direction
					shootDirection = unit.scl(MAXSPEED);
					SetPosition(tapResponse.TouchStartX + shootDirection.x, tapResponse.TouchStartY
							+ shootDirection.y);
				}
			} else if (tapResponse.TouchState == TapResponse.TOUCH_END) { // hero released
				TrailObject.clear();
				isHeld = false;
				isShot = true;
				body.setType(BodyDef.BodyType.DynamicBody);
				// Launch goes opposite to the drag, slingshot style, with x scaled by 10 and y by
				// 8. A drag of (80, 0) gives -800 on x and 0 on y before conversion to Box2D
				// units.
				body.setLinearVelocity(BoxObjectManager.ConvertToBox(-shootDirection.x * 10),
						BoxObjectManager.ConvertToBox(-shootDirection.y * 8));
				CameraHandler.movingCamera.movedByGesture = false;
				GameScreen.gameStarted = true;
				if (!Assets.isMuted)
					SoundPlayer.shoot.play();
				TaskScheduler.get().schedule(new Runnable() {

					@Override
					public void run() {
						readyNext = true;
					}
				}, 1000);
				// Drops the hero from touch handling once it has been launched.
				TouchHandler.instance.unregisterHero(this);
			}
		}
	}

	@Override
	public void Update(float dt) {
		if (isShot) {
			if (!firstCollisionDone) {
				// Trail dots are laid only until the first collision, one each time more than 0.05
				// of accumulated dt has passed.
				lastTrailMade += dt ;
				if (lastTrailMade > 0.05f) {
					lastTrailMade = 0;
					TrailObject.add(bodyWorldPosition);
				}
			}

			// Each update that finds the speed under 0.01 calls delayedDelete, which schedules a
			// task for 2 * 1000 in the scheduler's units.
			if (body.getLinearVelocity().len() < 0.01) {
				delayedDelete(2);
			}
		}
		super.Update(dt);
	}

	@Override
	public void handleCollision(float impulse) {
		firstCollisionDone = true;
	}

	@Override
	public boolean isInside(int x, int y) {
		// The hit test uses TOUCHRADIUS 40, twice the body RADIUS, so touches near the hero also
		// grab it.
		return Math.sqrt((x - bodyWorldPosition.x) * (x - bodyWorldPosition.x) + (y - bodyWorldPosition.y) * (y -
						bodyWorldPosition.y)) < TOUCHRADIUS;
	}

	/**
	 * Sets isDone and isFlaggedForDelete from a scheduled task rather than at once. The delay is
	 * multiplied by 1000, the same figure handleTouch uses for readyNext.
	 */
	private void delayedDelete(float delay){
		TaskScheduler.get().schedule(new Runnable() {
			@Override
			public void run() {
				isDone = true;
				isFlaggedForDelete = true;
			}
		},delay*1000);
	}
	
	@Override
	public Object clone() {
		// Copies the shot, held and done flags onto the object returned by super.clone.
		Hero base = (Hero) super.clone();
		base.isDone = this.isDone;
		base.isShot = this.isShot;
		base.isHeld = this.isHeld;
		return base;
	}
}
