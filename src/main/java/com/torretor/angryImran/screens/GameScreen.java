/*
 * Runs one level of a slingshot game and its score screen. The constructor builds the buttons,
 * sprite batches, fonts and input chain, then calls loadLevel. loadLevel resets per-level state,
 * empties the physics world, rebuilds the ground and reads enemies, bricks, hero position and hero
 * count from LevelParser. update steps physics, spawns the next hero and calls FinishLevel once
 * the level ends; FinishLevel scores the result and starts a count-up of the shown score. render
 * draws fixed UI with SP and world objects with moveAbleSP, switching to the score panel once
 * levelFinished is set.
 */
package com.torretor.angryImran.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.torretor.Angry_Imran.Brick;
import com.torretor.Angry_Imran.Button;
import com.torretor.Angry_Imran.Enemy;
import com.torretor.Angry_Imran.FlyingObject;
import com.torretor.Angry_Imran.Game;
import com.torretor.Angry_Imran.Hero;
import com.torretor.Angry_Imran.TrailObject;
import com.torretor.angryImran.box2d.BoxObjectManager;
import com.torretor.angryImran.box2d.Rectangle;
import com.torretor.angryImran.utility.Assets;
import com.torretor.angryImran.utility.CameraHandler;
import com.torretor.angryImran.utility.GameAction;
import com.torretor.angryImran.utility.GestureHandler;
import com.torretor.angryImran.utility.LevelParser;
import com.torretor.angryImran.utility.SoundPlayer;
import com.torretor.angryImran.utility.TaskScheduler;
import com.torretor.angryImran.utility.TextureWrapper;
import com.torretor.angryImran.utility.TouchHandler;

import java.util.ArrayList;

public class GameScreen extends Screen
{	
	/**
	 * Text shown on the score panel. When the level is cleared, render sets "You Won" each frame
	 * just before showScoreScreen draws it, and showScoreScreen resets it afterwards, so a failed
	 * level shows this default.
	 */
	private static String status = "You Lost";
	/**
	 * Set back to false on each level load; public static so other classes can read it.
	 */
	public static boolean gameStarted = false;
	   
	/**
	 * Set only when next is pressed after the last level; render then draws nothing but the end
	 * background.
	 */
	private boolean showEndScreen = false;
		
	/**
	 * Top of the ground: the cannon is drawn from this y, and it is passed to LevelParser as the
	 * base.
	 */
	private static final int BASE_HEIGHT = 8;
    /**
     * Each surviving enemy costs 1000, so score = 10000 - 1000 * enemies left; for example 3 left
     * gives 7000. Star thresholds use integer division: 10000/3 = 3333 and 10000*2/3 = 6666.
     */
    private static final int MAX_SCORE = 10000;
    
	private Button previousButton;
	private Button restartButton;
	private Button nextLevelButton;
	private Button muteButton;
	
	/**
	 * tempScore is the value shown, stepped up by 100 toward score by the task that FinishLevel
	 * schedules.
	 */
	private int tempScore,score;
	/**
	 * Counts every hero created, including the first, so heroesMax - heroesUsed is the number
	 * still to come.
	 */
	private int heroesUsed;
	private int heroesMax;	
	/**
	 * levelFinished switches render to the score panel; levelCleared is set only when no enemy
	 * remains.
	 */
	private boolean levelFinished;
	private boolean levelCleared;
	
	
	/**
	 * Launch point read from the level; it also anchors the cannon sprites and both sling strings.
	 */
	private Vector2 heroPos;
		
	
	private static SpriteBatch SP;//for non moving elements
	private static SpriteBatch moveAbleSP;//for moving elements
	
	
		
	
	////////////////////////////////////SCORE SCREEN/////////////////////////////////////
	
	private TextureWrapper scoreBG;	
	/**
	 * Stars are placed around the panel centre (400,250) by fractions of its width: left and right
	 * ones lower, the middle one higher.
	 */
	private TextureWrapper star1;
	private TextureWrapper star2;
	private TextureWrapper star3;
	////////////////////////////////////SCORE SCREEN/////////////////////////////////////
	
	
	
	/////////////////////////////////Physic World Assets////////////////////
	BoxObjectManager myWorld;	
	////////////////////////////////Physic World Assets////////////////////
	
	
	//////////////////////////////////String and font related assets//////////////////
	 private  BitmapFont font;
	 private  BitmapFont fontBL;
	 /**
	  * Shared by bounds; each call overwrites it, so width or height must be read before the next
	  * bounds call.
	  */
	 private final GlyphLayout layout = new GlyphLayout();
	 //////////////////////////////////String and font related assets//////////////////
	 
	 
	 private ShapeRenderer shape;
	 
	
	/////////////////////////////////Input Processor/////////////////////////////////
	 GestureDetector GD;
	 
	 
	 /**
	  * TouchHandler sits at index 0 and sees every event first; the GestureDetector that moves the
	  * camera gets an event only if TouchHandler does not consume it.
	  */
	 InputMultiplexer IM;
	/////////////////////////////////Input Processor/////////////////////////////////
	 
	 
	 ///////////////////////////////Enemy Array///////////////////////////
	 
	 ArrayList<Enemy> enemies;
	 /**
	  * Both lists are replaced by the parser's lists on each load, not cleared.
	  */
	 ArrayList<Brick> bricks;
	
	 ////////////////////////////////Hero Array//////////////////////////
	 
	 ArrayList<Hero> heroes;	 
	 /**
	  * hero is the current shot; previousHero is kept so update can end the level when every enemy
	  * dies before the current hero is fired.
	  */
	 Hero hero;
	 Hero previousHero;
	 
	 
	 /**
	  * 1-based level number; every per-level asset array is indexed with level-1.
	  */
	 public int level;
	 
	 
	 
	
     public GameScreen(int _ID, int backScreenid, int _level) 
     {		
		 Game.adServer.showBannerAd(true);
		 Assets.unLoadSplash();
		 
		 ID=_ID;
	     BackScreenID=backScreenid;
	     
	   	                                                                                                                 //Variable Init
	   	                                                                                                                 
	   	     scoreBG=new TextureWrapper(Assets.ScoreBG, new Vector2(400,250),533,250);
	   	     // Star positions depend on scoreBG, so it must be created first.
	   	     star1=new TextureWrapper(Assets.Star,new Vector2(400-scoreBG.getDestWidth()/8,250-scoreBG.getDestWidth()/13),80);
	   	     star2=new TextureWrapper(Assets.Star,new Vector2(400,250-scoreBG.getDestWidth()/8),80);
	   	     star3=new TextureWrapper(Assets.Star,new Vector2(400+scoreBG.getDestWidth()/8,250-scoreBG.getDestWidth()/13),80);
	   	     
	   	     
	   	     // Resets TouchHandler and registers the buttons before the current hero is registered
	   	     // in loadLevel.
	   	     setTouchables();
	   	     
	   	                                                                                                                 //Sprite Batches                                                                                                    
	   	     																								         //Normal SpriteBatch               
		     SP=new SpriteBatch();
		     // Both batches start with the static camera's matrix.
		     SP.setProjectionMatrix(CameraHandler.staticCamera.combined);
		     																                                         //SpriteBatch For Moveable Camera   
		     moveAbleSP=new SpriteBatch(); 
		     moveAbleSP.setProjectionMatrix(CameraHandler.staticCamera.combined);											 
		     																								         
		    //////////////////////////////===============////////////////////////////////
	   	     
		     heroes=new ArrayList<Hero>();
		     
		     
		     shape=new ShapeRenderer();
		     shape.setProjectionMatrix(CameraHandler.staticCamera.combined);
		     shape.setColor(0,0,0,1);

	    	                                                                                                             //PhysicWorld Assets	    
    	     myWorld=BoxObjectManager.getInstance();
    	     
    	     
    	     
    	                                                                                                                 //Font Init
    	     font=new BitmapFont(Gdx.files.internal("data/khaki.fnt"),Gdx.files.internal("data/khaki.png"), false);			                                                                                              
    	     fontBL=new BitmapFont(Gdx.files.internal("data/khakiBL.fnt"),Gdx.files.internal("data/khakiBL.png"), false);			                                                                                              
 	         
 	         
 	         
    	       
    	     /////////////////////////////////Managing Input Processors//////////////////////////////// 
    	              
     	     GD=new GestureDetector(new GestureHandler(CameraHandler.movingCamera));
    		 ///////////////////////////////////Hero Input Processor////////////////////////
    		  
    		 IM=new InputMultiplexer();
    		 IM.addProcessor(0,TouchHandler.instance);
    		 IM.addProcessor(1,GD);
 		
    		 // Makes the multiplexer the single receiver of all input for this screen.
    		 Gdx.input.setInputProcessor(IM); 
    		 ///////////////////////////////////Hero Input Processor////////////////////////
    		 /////////////////////////////////Managing Input Processors////////////////////////////////
    		 
     	     
     	     
    	     level=_level;
    	     
    	     
    	     // Loads the background for the 0-based index of this level; render draws
    	     // LevelBG[level-1].
    	     Assets.loadLevelBG(_level-1);
    	     
    	     loadLevel(level);    	     
    	     makeBase();
    	     
    	     CameraHandler.movingCamera.zoom(2);
	 }
     
     
    
	/**
	 * Called from the constructor, the restart action and the next-level action; it reads the
	 * level field, not levelNumber. The heroes list and myWorld must exist before the first call.
	 */
	private void loadLevel(int levelNumber)
	{
    	    TrailObject.clear();

			hero=null;
			levelFinished=false;
			gameStarted=false;
			// Empties the physics world first so the ground, the parsed bodies and the new hero
			// all go into a fresh world.
			myWorld.Dispose();//Dispose The World Of Physics and its necessites			
			
			
			     levelCleared=false;
			
			
			     heroesUsed=0;
			     // Lets update run again after FinishLevel had stopped it.
			     IsDone=false;
			     
			     score=0;
			     tempScore=0;
			     
			     // Zeroed before parsing, because makeHero and update decide spawning and level
			     // end from this count.
			     Enemy.count=0;
			     
			     heroes.clear();
			     
			     
     	     makeBase();
     	     // The base height must be set before load places the level's objects.
     	     LevelParser.getInstance().setBase(BASE_HEIGHT);
    	     LevelParser.getInstance().load(level, myWorld);
    	     
    	     enemies=LevelParser.getInstance().getEnemies();
    	     
    	     bricks=LevelParser.getInstance().getBricks();
    		
    	     heroPos=LevelParser.getInstance().getHeroPos();
    	   
		     heroesMax=LevelParser.getInstance().getHeroCount();
		     // Runs after the parser has populated Enemy.count; makeHero does nothing while the
		     // count is zero.
		     makeHero();
		     
		     setFlyingObjects();
		     
		     // Stopping first restarts the sound instead of overlapping it on a restart.
		     SoundPlayer.levelStart.stop();
		     SoundPlayer.play(SoundPlayer.levelStart);
		     
	}
    
    
    private void makeBase()
    {
	    // Static body, so the ground is never moved by collisions.
	    new Rectangle(Assets.Base,new Vector2(400,0),16,1600,1,0.1f,0.4f,BodyDef.BodyType.StaticBody,0,myWorld,1);
    }
    
    
    
    private void showScoreScreen()
    {
    	
    	scoreBG.Draw(SP);
    	
    	// Centred in the left quarter of the panel, using the measured size of "SCORE" rather than
    	// of status.
    	font.draw(SP, status, 400-scoreBG.getDestWidth()/4-bounds(font, "SCORE").width/2, 250+scoreBG.getDestWidth()/7-bounds(font, "SCORE").height/2);
    	// Restores the default so the next frame shows "You Lost" unless render sets "You Won"
    	// again.
    	status="You Lost";
    
    	printScore();
    	
    }
    
    
  
    
    /**
     * Returns the shared layout after measuring text; the result is valid only until the next
     * call.
     */
    private GlyphLayout bounds(BitmapFont f, String text)
    {
    	layout.setText(f, text);
    	return layout;
    }

    private void printScore()
    {
        String sc=Integer.toString(tempScore);
        
    	// Centred in the right quarter of the panel; it shows the counting value, not the final
    	// score.
    	font.draw(SP,sc, 400+scoreBG.getDestWidth()/4-bounds(font, sc).width/2, 250+scoreBG.getDestWidth()/7-bounds(font, sc).height/2);
    	
    	// A failed level shows the level's hero image, 120 by 120 and centred on the panel,
    	// instead of stars.
    	if(levelCleared==false)SP.draw(Assets.LevelHero[level-1],400-60,250-60,120,120);
    	
    	else 
    	{    		
    		star1.Draw(SP);//One Star For Cleared Level
    		
    		// Uses tempScore, so the second and third stars appear only once the count-up passes
    		// 3333 and 6666.
    		if(tempScore>MAX_SCORE/3)star2.Draw(SP);//Second Star For More Than 33%
    		
    		if(tempScore>MAX_SCORE*2/3)star3.Draw(SP);//Third Star For More Than 66%
    	}
    
    	
     	
    }
    
  
    
    
    /**
     * Creates the next hero at heroPos and registers it for touch input; previousHero keeps the
     * old one for the end check in update.
     */
    private void makeHero()
    {
    	if(Enemy.count!=0)//Create new Hero only if there are enemies
    	{
    	previousHero=hero;
    	
    	heroesUsed++;
    	// A new vector, so the hero does not share heroPos with the cannon and strings.
    	hero=new Hero(new Vector2(heroPos.x, heroPos.y), 0, myWorld, 1);
    	
    	TouchHandler.instance.registerHero(hero);
    	}
    }
    
    private void FinishLevel()
    {
    	// Example: 2 enemies left gives 10000 - 2000 = 8000.
    	score=MAX_SCORE-Enemy.count*1000;
    	
    	myWorld.Dispose();
    	
    	// Stops update from stepping the world or calling FinishLevel again.
    	IsDone=true;
    	
    	if(Enemy.count==0)
    	{
    		levelCleared=true;
    	
    		SoundPlayer.play(SoundPlayer.levelPass);
    		
    		     // This branch runs only with no enemies left, so score is 10000 here and the
    		     // stored rating ends at 3.
    		     Assets.levelStars[level - 1] = 1;

            if (score > MAX_SCORE / 3)
            {
                Assets.levelStars[level - 1] = 2;
            }
            if (score > MAX_SCORE * 2 / 3)
            {
                Assets.levelStars[level - 1] = 3;
            }

    		
    		// Registered only on a clear, so next cannot be pressed after a loss.
    		TouchHandler.instance.register(nextLevelButton);
    	}
    	else
    	{//Level Not Finished
    		
    		
    		SoundPlayer.play(SoundPlayer.levelFail);
    	}
    	
    	//Count the displayed score up to the final score
    	TaskScheduler.get().schedule(new Runnable()
        {	        	         
	         @Override
	         public void run() 
	         {
	              // Reschedules itself every 50 until the target is reached; since score is a
	              // multiple of 1000 it lands exactly, for example 70 steps for 7000.
	              if (tempScore < score) 
	              {
	            	  tempScore += 100;              
	            	  TaskScheduler.get().schedule(this, 50);
	              }
	         }
	   
    	},50f);
    	
    	
    	
    	// Switches render to the score panel from the next frame.
    	levelFinished=true;
    	/////////////////////////////////
    	Game.adServer.showFullScreenAd();//Show Ad
    	
    }

	@Override
    public void update() 
    {
		
		
		// False between a level load and FinishLevel; afterwards the world is frozen.
		if(!IsDone)
		{				
			 	      
		     myWorld.Update(Gdx.graphics.getDeltaTime());
		     	    		    
		     // While enemies live and heroes remain, the next hero spawns once the current one
		     // reports readyNext. Otherwise the level ends when the current hero is done, or, with
		     // every enemy dead, when it was never shot and the previous one is done.
		     if(Enemy.count!=0 && heroesUsed!=heroesMax)//enemies still alive
		     {
		    	   // At most one hero is spawned per update call.
		    	   if(hero.readyNext && heroesUsed<heroesMax) makeHero();//Check if current hero is idle and not used up for done
		     }
             
		     
		     
		     else if((Enemy.count==0 && hero.isShot==false && previousHero.isDone ) || hero.isDone)//All enemies dead|All Heroes used up and last one is done, finish level
		     {
		    	 // Sets IsDone, so it runs once per level.
		    	 FinishLevel();
		     }
		   
	         
		     
		     
		     
		     
		     //////////////////////////////////Flying Objects Creation//////////////////////
		     
	         if(FlyingObject.count<FlyingObject.MAX)FlyingObject.createRandomFlyable(level, myWorld, false);    	
	    	 //////////////////////////////////Flying Objects Creation//////////////////////
	         
	         
	         if(hero.isShot && CameraHandler.movingCamera.movedByGesture==false)
	         {
	        	  // Follows the flying hero only while the player has not moved the camera with
	        	  // gestures.
	        	  adjustCameraForHero();
	        	 
	         }

			
		}
	

    }
    
    
    /**
     * Zooms when the hero is less than 20 below the view centre or less than 20 left of it,
     * including once it is past the centre. Example: view centre x 400 and hero at x 390 gives 10
     * < 20, so zoom(50) runs.
     */
    private void adjustCameraForHero()
    {
  	  	
    	com.badlogic.gdx.math.Rectangle fow =CameraHandler.movingCamera.getFOW();
	
    	
		 if(( (fow.y+(fow.height/2)) - hero.bodyWorldPosition.y)<20 || (((fow.x+(fow.width/2)) - hero.bodyWorldPosition.x)<20  ))CameraHandler.movingCamera.zoom(50);
		
    }
    

    
    @Override
    public void render() 
    {
    	Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
	    
    	SP.begin();
    	// The full-screen background is drawn without blending; blending is turned on again before
    	// the buttons.
    	SP.disableBlending();
    		
		
		if(showEndScreen==false)
		{	
			
		SP.draw(Assets.LevelBG[level-1],0,0,Assets.VIRTUAL_WIDTH, Assets.VIRTUAL_HEIGHT);
		
    	SP.enableBlending();
    	restartButton.draw(SP);
    	
    	muteButton.draw(SP);
    	
    	previousButton.draw(SP);
    	
    	if(levelCleared)
    	{
    		nextLevelButton.draw(SP);
    	    status="You Won";
    	}
    	
    	if(levelFinished)
    	{
    		showScoreScreen();
    	}
    	else 
    	{
    		// Heroes left, for example max 4 with 1 used shows "X 3".
    		String sc="X "+(heroesMax-heroesUsed);
        
    		// Level 5 draws with the other font; both positions are measured with fontBL.
    		if(level==5)font.draw(SP,sc ,90,500-bounds(fontBL, sc).height-86);
    		else  fontBL.draw(SP, sc, 90, 500-bounds(fontBL, sc).height-86);
    		
    		SP.draw(Assets.Imran,36,500-bounds(fontBL, sc).height-124,40,40);
    	}
		
    	       
             // The world gets both batches so its objects can be drawn fixed or camera-bound.
             myWorld.Draw(SP, moveAbleSP);       
             
         if(!levelFinished)
         { 
        	 TrailObject.Draw(moveAbleSP);
        	 // The cannon is drawn in two layers, back before and front after the hero, so the
        	 // hero sits inside it. Width is 0.4314 of the height; for example heroPos.y 108 gives
        	 // height 100 and width 43.14.
        	 moveAbleSP.draw(Assets.CannonBack,heroPos.x-10,BASE_HEIGHT,(heroPos.y-BASE_HEIGHT)*0.4314f, heroPos.y-BASE_HEIGHT);
	         // Strings and the waiting hero are drawn only until the hero is fired.
	         if(hero.isShot==false) {drawString();hero.Draw(moveAbleSP);}
             moveAbleSP.draw(Assets.Cannon,heroPos.x-10,BASE_HEIGHT,(heroPos.y-BASE_HEIGHT)*0.4314f, heroPos.y-BASE_HEIGHT);
         }
		
             
    	moveAbleSP.end();
    	
    
    }
		else
		{
	
			 SP.draw(Assets.GameEndBG, 0, 0, Assets.VIRTUAL_WIDTH, Assets.VIRTUAL_HEIGHT);
			 SP.end();//FinishedScreen
		}
	
    
    }
    
    
    /**
     * Level 3 starts with 2 flying objects, other levels with 6; update tops them up to
     * FlyingObject.MAX.
     */
    private void setFlyingObjects()
    {
    	
    	 if(level==3)FlyingObject.initiate(level, myWorld, 2);
    	 else FlyingObject.initiate(level, myWorld, 6);
    	                                                       
    }
    
    
    
    
    
    /**
     * Draws two strings from the hero to anchors at (heroPos.x, heroPos.y-10) and (heroPos.x+24,
     * heroPos.y-15). Each length is the Pythagorean distance; atan only yields -90 to 90 degrees,
     * so 180 is added when the hero is right of the anchor. Example: hero 30 left of and 10 below
     * heroPos gives length 30 and angle 0, pointing right to the first anchor.
     */
    private void drawString()
    {
	
    		int x=(int) hero.GetPosition().x;
    		int y=(int) hero.GetPosition().y;
		
    		//draw String
		
    		int wid= (int) (Math.sqrt(((x-heroPos.x)*(x-heroPos.x))+((y-heroPos.y+10)*(y-heroPos.y+10))));
    		float degrees=(float) Math.toDegrees(Math.atan((y-heroPos.y+10)/ (x-heroPos.x)));
    		if(x>=heroPos.x)degrees+=180;
			// The first string is 6 thick, the second 4.
			moveAbleSP.draw(Assets.SlingString, x, y, 0, 0, wid, 6, 1, 1, degrees);
			
	        wid= (int) (Math.sqrt(((x-heroPos.x-24)*(x-heroPos.x-24))+((y-heroPos.y+15)*(y-heroPos.y+15))));
	        degrees=(float) Math.toDegrees(Math.atan((y-heroPos.y+15)/(x-heroPos.x-24)));
	        if(x>=heroPos.x+24)degrees+=180;
	        moveAbleSP.draw(Assets.SlingString, x, y, 0, 0, wid, 4, 1, 1, degrees);
	        
       
    }
	    

    @Override
    public void dispose() 
    {
      
    	// Frees this level's background and the GL resources this screen created.
    	Assets.unLoadLevelBGs(level-1);
    	SP.dispose();
    	moveAbleSP.dispose();
    	shape.dispose();
    	font.dispose();
    	fontBL.dispose();
    }

    
    /**
     * Static, so it returns the batch of the most recently built GameScreen.
     */
    public static SpriteBatch getSpriteBatch()
    {
      return moveAbleSP;
    }



	/**
	 * Starts from an empty TouchHandler; next is not registered here but by FinishLevel on a
	 * clear.
	 */
	@Override
	public void setTouchables() 
	{
  		TouchHandler.instance.reset();
  		
  		previousButton = new Button(Assets.BackButton, Assets.BackButtonPressed, new Vector2(60, 440));
        
  		restartButton=new Button(Assets.RestartButton, Assets.RestartButtonPressed, new Vector2(135, 440));
     	
                
     	
     	nextLevelButton=new Button(Assets.NextButton,Assets.NextButtonPressed,new Vector2(300,440));
     	 
     	
     	
      // Starts with the unmuted texture for both states; the action swaps it on each toggle.
      muteButton = new Button(Assets.UnMutedButton, Assets.UnMutedButton, new Vector2(3.5f * 60, 440));
      muteButton.setAction(new GameAction()
      {
          @Override
          public void execute(Object obj) 
          {
              Assets.isMuted = !Assets.isMuted;
              
              if (Assets.isMuted) 
              {
                  SoundPlayer.background.stop();                  
                  muteButton.setTexture(Assets.MutedButton);
              } 
              else
              {
                  SoundPlayer.background.play();
                  muteButton.setTexture(Assets.UnMutedButton);
              }
          }
      }, 0);
     	
     	
     	
     	//////////////////////////////////////////////////////////TOUCHABLES CODE///////////////////////////////////////////////
     	previousButton.setAction(new GameAction() 
     	{
			
			@Override
			public void execute(Object obj) 
			{
				// Opens the levels screen with this screen as its back target.
				Game.instance.changeScreen(ScreenFactory.produce(ScreenFactory.LEVELS_SCREEN, Game.instance.getCurrentScreenID(), 0));
			}
		},0);
     	
     	restartButton.setAction(new GameAction() 
     	{
			
			@Override
			public void execute(Object obj) 
			{

				// Replays the current level; loadLevel empties the world itself.
				loadLevel(level);
			}
		},0); 
     	
     	     	
     	nextLevelButton.setAction(new GameAction() 
     	{
			
			@Override
			public void execute(Object obj) 
			{
				// Unregistered so it stays inactive during the next level until that level is
				// cleared.
				TouchHandler.instance.unregister(nextLevelButton);
				
				// Example: on level 2 this frees index 1, then loads index 2 and level becomes 3.
				Assets.unLoadLevelBGs(level-1);
				
				
				if(level<Assets.LEVEL_COUNT) 
				{
					Assets.loadLevelBG(level);
					// Pre-increment, so loadLevel, which reads the field, already sees the new
					// level.
					loadLevel(++level);
				} 
				else 
				{
					// After the last level the end screen replaces the game view.
					Assets.loadEndScreen();
					SoundPlayer.play(SoundPlayer.gameEnd);
					showEndScreen=true;
				}
			}
		},0);
     	 
      	        
     	
     	
     	TouchHandler.instance.register(previousButton);

      	TouchHandler.instance.register(restartButton);
      	
        TouchHandler.instance.register(muteButton);
      	
      	//////////////////////////////////////////////////////////TOUCHABLES CODE///////////////////////////////////////////////
     	
	}



	@Override
	public void handleBackButton() 
	{
      // The device back key behaves like the on-screen back button.
      previousButton.execute();		
	}


	
}
