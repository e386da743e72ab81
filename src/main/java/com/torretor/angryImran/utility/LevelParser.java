/*
 * Singleton that reads a level's SVG and builds physics bricks and enemies plus the hero's start
 * and count. load clears earlier results, then each g inside the root's first g becomes a brick if
 * it holds a rect, otherwise an enemy or the hero, according to its desc text. Positions come from
 * each group's translate transform, with y negated and offset by base, so setBase belongs before
 * load. Results are read through the getters after load.
 */
package com.torretor.angryImran.utility;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.XmlReader;
import com.torretor.Angry_Imran.Brick;
import com.torretor.Angry_Imran.Enemy;
import com.torretor.angryImran.box2d.BoxObjectManager;

import com.badlogic.gdx.utils.SerializationException;
import java.util.ArrayList;

public class LevelParser extends XmlReader {
    /**
     * Created lazily by the synchronized getInstance.
     */
    private static LevelParser _instance = null;
    private ArrayList<Brick> bricks;
    private Array<Element> shapes;
    private int heroCount;
    private Vector2 heroPos;
    private int base;
    int viewBoxHeight;
    private ArrayList<Enemy> enemies;
    private LevelParser(){
        bricks = new ArrayList<Brick>();
        enemies = new ArrayList<Enemy>();
    }
    
    public ArrayList<Brick> getBricks() {
    	return bricks;
	}
    
    public ArrayList<Enemy> getEnemies() {
		return enemies;
	}
      
    public int getHeroCount() {
		return heroCount;
	}
    
    public Vector2 getHeroPos() {
		return heroPos;
	}
    
    public static synchronized LevelParser getInstance() {
        if(_instance == null) {
            _instance = new LevelParser();
        }
        return _instance;
    }
    public void load(int level,BoxObjectManager world){    	
    	// The same lists are reused, so lists from the getters change on the next load.
    	enemies.clear();
    	bricks.clear();
        Element root = null;
        try {
            root = parse(Gdx.files.internal("data/"+Integer.toString(level)+".svg"));
            // Fourth viewBox number, the height: "0 0 800 500" gives 500.
            viewBoxHeight = Integer.parseInt(root.getAttribute("viewBox").split(" ")[3]);
            root = root.getChildByName("g");
        } catch (SerializationException e) {
            e.printStackTrace();
        }
        shapes = root.getChildrenByName("g");
        for(int i = 0;i<shapes.size;i++){
            Vector2 pos = extractPosition(i);
            if(shapes.get(i).getChildByName("rect")!=null){
            	makeBrick(i, pos, world);
            }
            else{
            	makeEnemy(i, pos, world);
            }
        }
        
    }
	private void makeEnemy(int i, Vector2 pos, BoxObjectManager world) {
		String tex = shapes.get(i).getChildByName("desc").getText();
		// A desc containing Hero marks the start; its second word is the count, e.g. "Hero 3"
		// gives 3.
		if(tex.contains("Hero")){
        	heroPos = pos;
        	heroCount = Integer.parseInt(tex.split(" ")[1]);
        }
        else{
        	// Enemies are positioned by centre: corner (100,50) with rx 20.6 gives radius 20 and
        	// centre (120,70).
        	int r = (int)(shapes.get(i).getChildByName("ellipse").getFloat("rx"));
        	enemies.add(new Enemy(tex, new  Vector2(pos.x+r, pos.y+r), r, 0, world, 1));
        }
	}

	private void makeBrick(int i, Vector2 pos, BoxObjectManager world) {
		Element shape = shapes.get(i).getChildByName("rect");
		String type = shapes.get(i).getChildByName("text").getText();
		int height = (int) shape.getFloat("height");
		// Centres use integer halves: x 100 and width 45 give centre x 122.
		int width = (int) shape.getFloat("width");
		// brick type: "W" -> 1, "S" -> 0, anything else -> 2
		if("W".equals(type))
			bricks.add(Brick.getNew(1,new  Vector2(pos.x+width/2, pos.y+height/2), height, width, 0, world, 1));
		else if("S".equals(type))
			bricks.add(Brick.getNew(0,new  Vector2(pos.x+width/2, pos.y+height/2), height, width, 0, world, 1));
		else
			bricks.add(Brick.getNew(2,new  Vector2(pos.x+width/2, pos.y+height/2), height, width, 0, world, 1));		
	}

	/**
	 * Expects "translate(x,y)": index 10 skips "translate(", so translate(120.5,80) with base 500
	 * gives (120, 420).
	 */
	private Vector2 extractPosition(int i) {
		Vector2 position = new Vector2();
		try{
			String transform = shapes.get(i).getAttribute("transform");
			int firstComma = transform.indexOf(',', 0);
			int brClose = transform.indexOf(')', firstComma);
			position.x = (int) Float.parseFloat(transform.substring(10, firstComma));
			position.y = -(int) Float.parseFloat(transform.substring(firstComma+1, brClose))+base;
		}catch(GdxRuntimeException e){
            // no transform attribute: position stays at the origin
        }
		return position;
	}
	
	/**
	 * Read only when positions are extracted, so set it before load.
	 */
	public void setBase(int base) {
		this.base = base;
	}
}
