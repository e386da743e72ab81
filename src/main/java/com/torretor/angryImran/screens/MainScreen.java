/*
 * Runs the home screen: a background with play, mute, two further buttons and a credits button,
 * and an optional credits scroll that lives in the shared physics world. The constructor loads the
 * home assets, builds and registers the buttons, installs TouchHandler.dirtyAction to tear the
 * credits down, and empties the world. Tapping credits sets TouchHandler.dirtyFlag and spawns a
 * rising kinematic body. update steps the world only while the credits show and respawns the body
 * once it passes y 1000, and render draws the world over the buttons.
 */
package com.torretor.angryImran.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.torretor.Angry_Imran.Button;
import com.torretor.Angry_Imran.Game;
import com.torretor.angryImran.box2d.BoxObjectManager;
import com.torretor.angryImran.box2d.Rectangle;
import com.torretor.angryImran.utility.Assets;
import com.torretor.angryImran.utility.CameraHandler;
import com.torretor.angryImran.utility.GameAction;
import com.torretor.angryImran.utility.SoundPlayer;
import com.torretor.angryImran.utility.TouchHandler;

/**
 * Home screen: play, mute and donation buttons plus scrolling credits driven by the physics world.
 */
public class MainScreen extends Screen {

	private Rectangle credits;
	/**
	 * Gates both world stepping in update and world drawing in render.
	 */
	private boolean showingCredits;

	private Button PlayButton, creditsButton, muteButton, SK_donation,
			NP_donation;

	SpriteBatch spriteBatch;

	public MainScreen(int _ID, int backScreenid) {

		Assets.loadHomeScreen();

		ID = _ID;
		BackScreenID = backScreenid;

		spriteBatch = new SpriteBatch();
		spriteBatch.setProjectionMatrix(CameraHandler.staticCamera.combined);

		// Creates the buttons that render draws, so it has to run before the first frame.
		setTouchables();

		// Undoes what creditsButton sets up: removes the credits body and clears dirtyFlag.
		TouchHandler.dirtyAction = new GameAction() {
			@Override
			public void execute(Object obj) {
				credits.isFlaggedForDelete = true;
				showingCredits = false;
				TouchHandler.dirtyFlag = false;
			}
		};

		// Clears bodies left from earlier screens so the world holds only the credits once shown.
		BoxObjectManager.getInstance().Dispose();

	}

	@Override
	public void update() {

		if (showingCredits) {
			// The world is not stepped while the credits are hidden, so no time passes for it
			// then.
			BoxObjectManager.getInstance().Update(Gdx.graphics.getDeltaTime());

			// Credits start at y -500 and rise; past 1000 the old body is flagged and the button
			// action spawns a new one at the bottom, so the credits loop.
			if (credits.bodyWorldPosition.y > 1000) {
				credits.isFlaggedForDelete = true;
				creditsButton.execute();
			}

		}

	}

	@Override
	public void render() {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		spriteBatch.begin();
		spriteBatch.disableBlending();
		spriteBatch.draw(Assets.HomeBG, 0, 0, Assets.VIRTUAL_WIDTH, Assets.VIRTUAL_HEIGHT);
		spriteBatch.enableBlending();
		PlayButton.draw(spriteBatch);
		muteButton.draw(spriteBatch);
		NP_donation.draw(spriteBatch);
		SK_donation.draw(spriteBatch);
		creditsButton.draw(spriteBatch);

		// Both arguments are the same batch, so world bodies are drawn inside this begin and end
		// with the static camera's projection.
		if (showingCredits)
			BoxObjectManager.getInstance().Draw(spriteBatch, spriteBatch);
		spriteBatch.end();

	}

	@Override
	public void dispose() {

		// credits is null if the credits were never shown.
		if (credits != null)
			credits.isFlaggedForDelete = true;
		Assets.unLoadHomeScreen();
		spriteBatch.dispose();

	}

	@Override
	public void setTouchables() {

		TouchHandler.instance.reset();

		// Both textures are the unmuted one; the action swaps the texture so the button follows
		// Assets.isMuted.
		muteButton = new Button(Assets.UnMutedButton, Assets.UnMutedButton,
				new Vector2(60, 60));
		muteButton.setAction(new GameAction() {
			@Override
			public void execute(Object obj) {
				Assets.isMuted = !Assets.isMuted;

				if (Assets.isMuted) {
					SoundPlayer.background.stop();
					muteButton.setTexture(Assets.MutedButton);
				} else {
					SoundPlayer.background.play();
					muteButton.setTexture(Assets.UnMutedButton);
				}
			}
		}, 0);
		
		// These three buttons form a column at x 400, at y 305, 210 and 120 from top to bottom,
		// and take the same two size arguments, 125 and 480.
		PlayButton = new Button(Assets.PlayButton,
				Assets.PlayButtonPressed, new Vector2(400, 305),125,480);
		SK_donation = new Button(Assets.SK_donation,
				Assets.SK_donation, new Vector2(400, 210),125,480);
		
		NP_donation=new Button(Assets.NP_donation,
				Assets.NP_donation, new Vector2(400, 120),125,480);

		PlayButton.setAction(new GameAction() {

			@Override
			public void execute(Object obj) {
				// Hands the home screen's ID to the levels screen as its back target.
				Game.instance.changeScreen(ScreenFactory.produce(ScreenFactory.LEVELS_SCREEN,
						Game.instance.getCurrentScreenID(), 0));
			}
		}, 0);

		NP_donation.setAction(new GameAction() {

			@Override
			public void execute(Object obj) {
				Game.instance.changeScreen(ScreenFactory.produce(ScreenFactory.DIALOG_SCREEN,
						Game.instance.getCurrentScreenID(), 0));
			}
		}, 0);

		SK_donation.setAction(new GameAction() {

			@Override
			public void execute(Object obj) {
				
				new innerbonus().bonusrun();
								
				// Runs bonusrun, then quits the app.
				Gdx.app.exit();
			}

		}, 0);

		creditsButton = new Button(Assets.CreditsButton,
				Assets.CreditsButtonPressed, new Vector2(740, 30),51,90);

		// update also calls this to restart the scroll, so the credits field must end up pointing
		// to the newest body.
		creditsButton.setAction(new GameAction() {

			@Override
			public void execute(Object obj) {
				TouchHandler.dirtyFlag = true;

				// Kinematic, so it moves at the set velocity regardless of forces.
				credits = new Rectangle(new TextureRegion(Assets.Credits),
						new Vector2(600, -500), 1016, 240, 0, 0, 0,
						BodyDef.BodyType.KinematicBody, 0, BoxObjectManager
								.getInstance(), 1);

				// A positive y velocity moves the body upward, so bodyWorldPosition.y grows until
				// the 1000 check in update fires.
				credits.body.setLinearVelocity(new Vector2(0, 0.3f));
				showingCredits = true;
			}

		}, 0);
		

		TouchHandler.instance.register(creditsButton);

		TouchHandler.instance.register(PlayButton);

		TouchHandler.instance.register(muteButton);
		
        TouchHandler.instance.register(SK_donation);

        TouchHandler.instance.register(NP_donation);
		

	}

	/**
	 * Left empty, so the device back key does nothing on the home screen.
	 */
	@Override
	public void handleBackButton() 
	{
	}

}
