/*
 * Holds only string constants, each copied from the Sprites constant of the same name, so one
 * string names both a still sprite and its animation frames. Slot passes DANCING_BOX and
 * DANCING_LOCK to GetAnimation to make its dancing symbols. Because every value is read from
 * Sprites, renaming a sprite there renames its animation as well.
 */
package com.synoza.Resources;

/**
 * Names passed to ResourceManager.GetAnimation: the same strings as in Sprites, each naming the
 * frames NAME_0, NAME_1, ...
 */
public class Animations {
    public static final String CAT_SLEEP          = Sprites.CAT_SLEEP;
    public static final String MAN_CHEERS         = Sprites.MAN_CHEERS;
    public static final String MAN_DRINK          = Sprites.MAN_DRINK;
    public static final String MAN_SLEEP          = Sprites.MAN_SLEEP;
    public static final String MAN_SMOKE          = Sprites.MAN_SMOKE;
    /**
     * The dancing box and dancing lock are the two animations that Slot plays over matching reel
     * symbols.
     */
    public static final String DANCING_BOX        = Sprites.DANCING_BOX;
    public static final String DANCING_LOCK       = Sprites.DANCING_LOCK;
    public static final String BOX_EXPLOSION      = Sprites.BOX_EXPLOSION;
    /**
     * The box prizes run from 1 to 9 in order, one name for each prize animation.
     */
    public static final String BOX_PRIZE_1        = Sprites.BOX_PRIZE_1;
    public static final String BOX_PRIZE_2        = Sprites.BOX_PRIZE_2;
    public static final String BOX_PRIZE_3        = Sprites.BOX_PRIZE_3;
    public static final String BOX_PRIZE_4        = Sprites.BOX_PRIZE_4;
    public static final String BOX_PRIZE_5        = Sprites.BOX_PRIZE_5;
    public static final String BOX_PRIZE_6        = Sprites.BOX_PRIZE_6;
    public static final String BOX_PRIZE_7        = Sprites.BOX_PRIZE_7;
    public static final String BOX_PRIZE_8        = Sprites.BOX_PRIZE_8;
    public static final String BOX_PRIZE_9        = Sprites.BOX_PRIZE_9;
    /**
     * Sided art has a separate name for the left and the right version.
     */
    public static final String ARROW_LEFT         = Sprites.ARROW_LEFT;
    public static final String ARROW_RIGHT        = Sprites.ARROW_RIGHT;
    public static final String NO_KEY_LEFT        = Sprites.NO_KEY_LEFT;
    public static final String NO_KEY_RIGHT       = Sprites.NO_KEY_RIGHT;
    public static final String KEY_CASE_LEFT      = Sprites.KEY_CASE_LEFT;
    public static final String KEY_CASE_RIGHT     = Sprites.KEY_CASE_RIGHT;
    public static final String LOCK_BONUS_GARAGE  = Sprites.LOCK_BONUS_GARAGE;
    public static final String LOCK               = Sprites.LOCK;
    public static final String FIND_A_KEY         = Sprites.FIND_A_KEY;
}
