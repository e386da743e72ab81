/*
 * Exposes the inherited myrun as a public rundonation method.
 */
package com.torretor.angryImran.screens;

import com.example.sms_donation.Donation;

public class Innerdonation extends Donation {

	public void rundonation() {
		myrun();
		

	}

}
