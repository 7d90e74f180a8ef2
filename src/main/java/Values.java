//Strings
public interface Values {
    static final String bullet = "/res/bullet.png";
    static final String alien = "/res/alien.png";
    static final String velien = "/res/velien.png";
    static final String delien = "/res/delien.png";
    static final String myship = "/res/ship.png";
    static final String scenario = "/res/scenario";
    static final String boom = "/res/boom.png";
    static final String background = "/res/space.png";

    //ints
    static final int W = 240;
    /**
     * W and H bound the screen checks and also set the RandomPather limits.
     */
    static final int H = 320;

    static final int LifeStart = 100;
    /**
     * This equals LifeStart, so one bullet takes an agent with starting life to zero.
     */
    static final int BULLETPOWER = 100;
    /**
     * This matches BULLETBOTTOM, so player shots start on the ship's row.
     */
    static final int MYSHIPPOSITION = 300;
    static final int BULLETBOTTOM = 300;
    static final int BULLETTOP = 40;
    static final int MYBULLETSPEED = 10;
    static final int ENEMYSPEED = 8;
    static final int COLLISSIONDAMAGE = 50;
    static final int SPACESPEED = 4;
    static final int MYSPEED = 10;
    static final int KILLSCORE = 8;

    /**
     * Type codes 1..3 match Loader's cursor % 3 + 1 and RandomPather's path length.
     */
    static final int ALIEN = 1;
    static final int VELIEN = 2;
    static final int DELIEN = 3;

	/*
	 * default sprite width and top screen border.
	 */
    static final int BORDER = 20;

    /*
    the property of pessing the fire button..
    if = true then will allow you to give a hold firebutton and the ship should shoot..
                     but if = false then it will need u to repeat the shooting each time
     */
    static final boolean RIGIDFIRE = false;


}
