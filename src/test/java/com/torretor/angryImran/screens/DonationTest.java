/*
 * Checks the donation dialog reached from the home screen. Before each test the home screen is
 * opened afresh and the point that opens the dialog is tapped. Each test then taps an answer or
 * presses back, and checks both the screen reached and whether the donation message was printed to
 * standard output.
 */
package com.torretor.angryImran.screens;

import static com.torretor.GameRunner.colorAt;
import static com.torretor.GameRunner.key;
import static com.torretor.GameRunner.open;
import static com.torretor.GameRunner.screen;
import static com.torretor.GameRunner.start;
import static com.torretor.GameRunner.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input.Keys;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class DonationTest {
	private static final String NOTHING_SENT = "no SMS was sent, nothing was paid";

	@BeforeClass
	public static void startGame() throws Exception {
		start();
	}

	@Before
	public void openTheDonationScreen() throws Exception {
		open(ScreenFactory.HOME_SCREEN, 0);
		// In the 800x500 virtual screen, (400, 100) is where the home screen's donation button is
		// tapped.
		tap(400, 100);
	}

	private interface Input {
		void run() throws Exception;
	}

	/**
	 * Captures what input prints to System.out and restores the real stream even if input throws,
	 * so later output is not lost.
	 */
	private static String printedBy(Input input) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			input.run();
		} finally {
			System.setOut(out);
		}
		return printed.toString();
	}

	@Test
	public void theNpDonationButtonOpensTheDonationScreen() throws Exception {
		assertTrue(screen() instanceof Dialogclass);
		assertEquals(ScreenFactory.DIALOG_SCREEN, screen().ID);
	}

	@Test
	public void yesRunsTheDonationAndReturnsHome() throws Exception {
		// Only Yes may print the message; the No and back tests assert it is absent.
		assertTrue(printedBy(() -> tap(400, 260)).contains(NOTHING_SENT));
		assertTrue(screen() instanceof MainScreen);
	}

	@Test
	public void noReturnsHomeWithNothingSent() throws Exception {
		assertTrue(!printedBy(() -> tap(400, 440)).contains(NOTHING_SENT));
		assertTrue(screen() instanceof MainScreen);
	}

	@Test
	public void backReturnsHomeOnceWithNothingSent() throws Exception {
		assertTrue(!printedBy(() -> key(Keys.BACK)).contains(NOTHING_SENT));
		assertTrue(screen() instanceof MainScreen);
		// colorAt renders the current screen before reading, so this checks what the home screen
		// itself draws, not a leftover frame.
		assertEquals(0x2c3e50, colorAt(400, 20));
	}
}
