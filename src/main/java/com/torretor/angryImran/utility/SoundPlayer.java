/*
 * Loads and plays the game's audio clips, which are kept in static fields shared across the app.
 * Short effects use libGDX Sound, which is loaded fully into memory, and longer cues use streamed
 * Music. load must run before play is given any of these fields, or the call receives null.
 */
package com.torretor.angryImran.utility;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class SoundPlayer {
	public static Sound brickCollide;
	public static Sound buttonTap;
	public static Music levelFail;
	public static Music levelPass;
 	public static Music levelStart;
	public static Music background;
	public static Sound shoot;
	public static Sound explode;
	public static Sound gameEnd;
	public static Sound enemyInjured;

	/**
	 * Reads every clip except background from data/sounds; background is created separately by
	 * playBackground.
	 */
	public static void load() {	
		brickCollide=Gdx.audio.newSound(Gdx.files.internal("data/sounds/brickCollide.mp3"));
		enemyInjured=Gdx.audio.newSound(Gdx.files.internal("data/sounds/enemyInjured.mp3"));
		buttonTap=Gdx.audio.newSound(Gdx.files.internal("data/sounds/buttonTap.mp3"));
		
		levelFail=Gdx.audio.newMusic(Gdx.files.internal("data/sounds/levelFail.mp3"));
		levelPass=Gdx.audio.newMusic(Gdx.files.internal("data/sounds/levelPass.mp3"));
		levelStart=Gdx.audio.newMusic(Gdx.files.internal("data/sounds/levelStart.mp3"));
		
		shoot=Gdx.audio.newSound(Gdx.files.internal("data/sounds/shoot.mp3"));
		explode=Gdx.audio.newSound(Gdx.files.internal("data/sounds/explode.mp3"));
		gameEnd=Gdx.audio.newSound(Gdx.files.internal("data/sounds/gameEnd.mp3"));
	}
	
	/**
	 * Effects are skipped entirely while Assets.isMuted is true; nothing is queued for later.
	 */
	public static void play( Sound sound ) {
		
		if(!Assets.isMuted){
			sound.play();
		}
	
	}
	public static void play( Music sound ) {
		
		if(!Assets.isMuted){
			sound.play();
		}
	
	}
	/**
	 * Each call builds a new looping Music instance at full volume and assigns it to background;
	 * this path does not check Assets.isMuted.
	 */
	public static void playBackground() {
		background=Gdx.audio.newMusic(Gdx.files.internal("data/sounds/background.mp3"));
		background.setLooping(true);
		background.setVolume(1f);
		background.play();
		background.play();
	}
}
