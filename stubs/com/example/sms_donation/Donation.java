package com.example.sms_donation;

/**
 * Stand-in for the SMS donation library (billing is not rebuilt here): sends no SMS, says so,
 * and answers that nothing was paid.
 */
public class Donation {

	/**
	 * @return whether the donation was paid: never, here
	 */
	protected boolean myrun() {
		System.out.println("SMS donation stand-in: no SMS was sent, nothing was paid");
		return false;
	}
}
