package com.torretor.Angry_Imran;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.torretor.angryImran.utility.GameAction;
import com.torretor.angryImran.utility.SoundPlayer;
import com.torretor.angryImran.utility.TapResponse;
import com.torretor.angryImran.utility.TextureWrapper;
import com.torretor.angryImran.utility.Touchable;

/**
 * A button centred on its position: shows its pressed region while held and runs its action when
 * released inside it, both only for a touch that was pressed down on it.
 */
public class Button implements Touchable {
	private static final int DEFAULT_SIZE = 60;
	/** The button that the latest touch delivered to a button was pressed down on. */
	private static Button held;
	private TextureRegion normal, pressed;
	private final TextureWrapper texture;
	private final Vector2 pos;
	private final int height, width;
	private GameAction action;
	private int actionArgument;
	private boolean isPressed;

	public Button(TextureRegion normal, TextureRegion pressed, Vector2 pos) {
		this(normal, pressed, pos, DEFAULT_SIZE);
	}

	public Button(TextureRegion normal, TextureRegion pressed, Vector2 pos, int size) {
		this(normal, pressed, pos, size, size);
	}

	public Button(TextureRegion normal, TextureRegion pressed, Vector2 pos, int height, int width) {
		this.normal = normal;
		this.pressed = pressed;
		this.pos = pos;
		this.height = height;
		this.width = width;
		texture = new TextureWrapper(normal, pos, width, height);
	}

	public void draw(SpriteBatch sp) {
		texture.SetTexture(isPressed ? pressed : normal);
		texture.Draw(sp);
	}

	/**
	 * Shows region in both states.
	 */
	public void setTexture(TextureRegion region) {
		normal = region;
		pressed = region;
	}

	public void setAction(GameAction action, int argument) {
		this.action = action;
		actionArgument = argument;
	}

	public void execute() {
		if (action != null) {
			action.execute(actionArgument);
		}
	}

	@Override
	public boolean isInside(int x, int y) {
		return Math.abs(x - pos.x) < width / 2f && Math.abs(y - pos.y) < height / 2f;
	}

	@Override
	public void handleTouch(TapResponse tR) {
		if (tR.TouchState == TapResponse.TOUCH_START) {
			held = this;
		}
		boolean own = held == this && isInside(tR.TouchStartX, tR.TouchStartY);
		isPressed = own && (tR.TouchState == TapResponse.TOUCH_START || tR.TouchState == TapResponse.TOUCH_DRAG);
		if (own && tR.TouchState == TapResponse.TOUCH_END && isInside(tR.TouchEndX, tR.TouchEndY)) {
			SoundPlayer.play(SoundPlayer.buttonTap);
			execute();
		}
	}
}
