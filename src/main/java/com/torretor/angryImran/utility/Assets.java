/*
 * Holds the game's art as static texture regions, with layout constants and per-level star counts.
 * setPath must run first, since it picks the hdpi or mdpi folder and the image sizes every loader
 * uses. loadAtlas then reads saved stars from a local file, takes small regions from two atlases
 * and starts sound. Full-screen images get their own textures, created by load methods and
 * disposed by the matching unload ones.
 */
package com.torretor.angryImran.utility;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Assets {
	public static final int VIRTUAL_WIDTH =800;
	public static final int VIRTUAL_HEIGHT =500;
	public static final int PIXEL_DENSITY = 16;
	public static final int VELOCITY_ITERATIONS =8;
	public static final int POSITION_ITERATIONS =3;
	public static final float BOX_STEP = 0.02f;
	/**
	 * Sizes levelStars, LevelBG, LevelSelectBGs and LevelHero.
	 */
	public static final int LEVEL_COUNT = 5;
	/**
	 * Local save holding one star digit per level, read by loadAtlas.
	 */
	public static final String DATA_FILE = "levelsNew.dat" ;
	public static TextureRegion Flyables[];
	public static TextureRegion SK_donation;
	public static TextureRegion NP_donation;
	public static TextureRegion LevelHero[];
	public static TextureRegion Nawaz;
	public static TextureRegion Shahbaz;
	public static TextureRegion LevelSelectBG;
	public static TextureRegion LevelSelectBGs[];
	public static TextureRegion LevelBG[];
	public static TextureRegion Hanif;
	public static TextureRegion Nisar;
	public static TextureRegion Altaf;
	public static TextureRegion Babar;
	public static TextureRegion Fazal;
	public static TextureRegion Imran;
	public static TextureRegion Gilani;
	public static TextureRegion Kamal;
	public static TextureRegion Zardari;
	public static TextureRegion Rehman;
	public static TextureRegion Wali;
	public static TextureRegion Raisani;
	public static TextureRegion Raja;
	public static TextureRegion SlingString;
	public static TextureRegion Base;
	public static TextureRegion Boom;
	public static TextureRegion Cannon;
	public static TextureRegion CannonBack;
	public static TextureRegion PlayButton;
	public static TextureRegion ScoreBG;
	public static TextureRegion PlayButtonPressed;
	public static TextureRegion CreditsButtonPressed;
	public static TextureRegion HomeBG;
	public static TextureRegion BackButton;
	public static TextureRegion BackButtonPressed;
	public static TextureRegion NextButton;
	public static TextureRegion NextButtonPressed;
	public static TextureRegion MutedButton;
	public static TextureRegion UnMutedButton;
	public static TextureRegion CreditsButton;
	public static TextureRegion Credits;
	public static TextureRegion RestartButton;
	public static TextureRegion RestartButtonPressed;
	public static TextureRegion Trail;
	public static TextureRegion FixedBrick;
	public static TextureRegion Splash;
	public static TextureRegion GameEndBG;
	public static TextureRegion MenuNext;
	public static TextureRegion MenuNextPressed;
	public static TextureRegion MenuBack;
	public static TextureRegion MenuBackPressed;
	public static TextureRegion Star;
	public static TextureRegion Wood;
	public static TextureRegion WoodDamaged;
	public static TextureRegion Steel;
	public static TextureRegion SteelDamaged;
	private static TextureAtlas atlas;
	public static boolean isMuted;
	/**
	 * These four are pixel sizes set by setPath and used to crop whole-image regions.
	 */
	private static int BGWidth;
	private static int BGHeight;
	private static int CreditsWidth;
	private static int CreditsHeight;
	private static String path;
	/**
	 * Stars per level; all zero until a save is read, and loadLevelSelect treats level i as
	 * unlocked when level i-1 has any star.
	 */
	public static int []levelStars;



	/**
	 * Density above 1 picks hdpi art with 720x480 backgrounds, otherwise mdpi with 480x320; both
	 * keep a 3:2 ratio and 1:4 credits images.
	 */
	public static void setPath(){
		if(Gdx.graphics.getDensity()>1){
			path = "data/hdpi/";
			BGWidth = 720;
			BGHeight = 480;

			CreditsWidth = 240;
			CreditsHeight = 960;
		}else{
			path = "data/mdpi/";
			BGWidth = 480;
			BGHeight = 320;

			CreditsWidth = 160;
			CreditsHeight = 640;
		}
	}

	/**
	 * Creates a standalone texture that unLoadSplash must dispose.
	 */
	public static void LoadSplash(){
		// Each region below crops from (0,0) to the background size.
		Splash = new TextureRegion(new Texture(Gdx.files.internal(path+"splash.png")),0,0,BGWidth,BGHeight);
	}


	/**
	 * Disposes the texture only; Splash still refers to it and must not be drawn again until
	 * reloaded.
	 */
	public static void unLoadSplash(){
		Splash.getTexture().dispose();
	}

	/**
	 * Must follow loadAtlas, which creates levelStars; each call makes fresh textures that
	 * unLoadLevelSelect disposes.
	 */
	public static void loadLevelSelect(){
		LevelSelectBG = new TextureRegion(new Texture(Gdx.files.internal(path+"levelselectbg.png")),0,0,BGWidth,BGHeight);
		LevelSelectBGs = new TextureRegion[LEVEL_COUNT];
		LevelSelectBGs[0] = new TextureRegion(new Texture(Gdx.files.internal(path+"levelselectbg"+0+".png")),0,0,BGWidth,BGHeight);
		for(int i = 1;i<LEVEL_COUNT;i++){
			// Slot i shows the unlocked image only if level i-1 has stars; e.g. stars {2,0,0,0,0}
			// unlock slot 1 and lock slots 2 to 4.
			if(levelStars[i-1]>0)
				LevelSelectBGs[i] = new TextureRegion(new Texture(Gdx.files.internal(path+"levelselectbg"+i+".png")),0,0,BGWidth,BGHeight);
			else
				LevelSelectBGs[i] = new TextureRegion(new Texture(Gdx.files.internal(path+"levelselectbglocked"+i+".png")),0,0,BGWidth,BGHeight);
		}
		}
	

	/**
	 * i must be within 0 to LEVEL_COUNT-1, as LevelBG is sized in loadAtlas; pair each call with
	 * unLoadLevelBGs(i).
	 */
	public static void loadLevelBG(int i){
		LevelBG[i] =new TextureRegion(new Texture(Gdx.files.internal(path+"levelbg"+i+".png")),0,0,BGWidth,BGHeight);
		}

	/**
	 * Needs a prior loadLevelSelect; clearing the array lets the next load rebuild locks from
	 * current stars.
	 */
	public static void unLoadLevelSelect(){
		LevelSelectBG.getTexture().dispose();
		for(int i=0;i<LEVEL_COUNT;i++){
			LevelSelectBGs[i].getTexture().dispose();
		}
		LevelSelectBGs = null;
	}

	public static void unLoadLevelBGs(int i){
		LevelBG[i].getTexture().dispose();
	}

	/**
	 * Resets mute and stars before reading the save, so with no file every level starts at zero
	 * stars.
	 */
	public static void loadAtlas(){
		isMuted = false;
		levelStars = new int[LEVEL_COUNT];
		LevelBG = new TextureRegion[LEVEL_COUNT];
		FileHandle handle = Gdx.files.local(DATA_FILE);
		if(handle.exists()){
			String read = handle.readString();
			System.out.println("read"+read);
			for(int i =0;i<LEVEL_COUNT;i++){
				// Subtracting 48, the code of '0', turns digits into counts: "31000" gives
				// {3,1,0,0,0}; the string needs at least LEVEL_COUNT characters.
				levelStars[i]=read.charAt(i)-48;
			}
			System.out.println("read"+read);
		}


		// Most regions come from pack; pack1 supplies only the play button and the two donation
		// images.
		atlas = new TextureAtlas(Gdx.files.internal(path + "pack"));
		TextureAtlas atlas1 = new TextureAtlas(Gdx.files.internal(path + "pack1"));
		// findRegion returns null for a name absent from the atlas.
		SlingString = atlas.findRegion("string");
		Cannon = atlas.findRegion("cannon");
		CannonBack = atlas.findRegion("cannonback");
		Base = atlas.findRegion("nothing");
		Boom  = atlas.findRegion("boom");
		Trail = atlas.findRegion("trail");
		PlayButton = atlas1.findRegion("play_game");
		SK_donation=atlas1.findRegion("donate");
		NP_donation=atlas1.findRegion("donate2");
		PlayButtonPressed = atlas.findRegion("playbuttonpressed");
		CreditsButton = atlas.findRegion("creditsbutton");
		CreditsButtonPressed = atlas.findRegion("creditsbuttonpressed");
		RestartButton = atlas.findRegion("refreshbutton");
		RestartButtonPressed = atlas.findRegion("refreshbuttonpressed");
		NextButton = atlas.findRegion("forwardbutton");
		NextButtonPressed = atlas.findRegion("forwardbuttonpressed");
		BackButton = atlas.findRegion("backbutton");
		BackButtonPressed = atlas.findRegion("backbuttonpressed");
		MutedButton = atlas.findRegion("mutedbutton");
		UnMutedButton = atlas.findRegion("unmutedbutton");
		MenuNext = atlas.findRegion("menunextbutton");
		MenuNextPressed = atlas.findRegion("menunextbuttonpressed");
		MenuBack = atlas.findRegion("menupreveiousbutton");
		MenuBackPressed = atlas.findRegion("menupreviousbuttonpressed");
		Star = atlas.findRegion("star");
		ScoreBG = atlas.findRegion("scorebg");
		Nawaz = atlas.findRegion("Nawaz");
		Shahbaz = atlas.findRegion("Shahbaz");
		Nisar = atlas.findRegion("Nisar");
		Hanif = atlas.findRegion("Hanif");
		Altaf = atlas.findRegion("Altaf");
		Babar = atlas.findRegion("Babar");
		Kamal = atlas.findRegion("Kamal");
		Zardari = atlas.findRegion("Zardari");
		Raisani = atlas.findRegion("Raisani");
		Gilani = atlas.findRegion("Gilani");
		Wali = atlas.findRegion("Wali");
		Rehman = atlas.findRegion("Rehman");
		Fazal = atlas.findRegion("Fazal");
		Imran = atlas.findRegion("Imran");
		Raja = atlas.findRegion("Raja");
		Wood = atlas.findRegion("wood");
		WoodDamaged = atlas.findRegion("wooddamaged");
		Steel = atlas.findRegion("steel");
		SteelDamaged = atlas.findRegion("steeldamaged");
		FixedBrick = atlas.findRegion("fixed");

		// Indexed by level: level 0 uses Nawaz, through level 4 using Zardari.
		LevelHero=new TextureRegion[LEVEL_COUNT];
		LevelHero[0]=Nawaz;
		LevelHero[1]=Altaf;
		LevelHero[2]=Raisani;
		LevelHero[3]=Wali;
		LevelHero[4]=Zardari;
		Flyables=new TextureRegion[6];
		// Regions flyable0 to flyable5.
		for(int i=0;i<6;i++){
			Flyables[i]=atlas.findRegion("flyable"+i);
		}

		// Sound loads and background playback starts after every region is assigned.
		SoundPlayer.load();
		SoundPlayer.playBackground();
	}

	/**
	 * Credits uses the tall credits size from setPath; unLoadHomeScreen disposes both textures.
	 */
	public static void loadHomeScreen(){
		Credits = new TextureRegion(new Texture(Gdx.files.internal(path+"credits.png")),0,0,CreditsWidth,CreditsHeight);
		HomeBG = new TextureRegion(new Texture(Gdx.files.internal(path+"homeBG.png")),0,0,BGWidth,BGHeight);
	}
	public static void unLoadHomeScreen(){
		Credits.getTexture().dispose();
		HomeBG.getTexture().dispose();
	}

	/**
	 * Like the other backgrounds, each call creates a new full-size texture.
	 */
	public static void loadEndScreen(){
		GameEndBG = new TextureRegion(new Texture(Gdx.files.internal(path+"end.png")),0,0,BGWidth,BGHeight);
	}


}
