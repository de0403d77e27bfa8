/*
 * Holds the string keys used to look up sprites, grouped by screen: main menu, shared controls and
 * help, the slot screen, the man, the bonus and double games, and the box and lock bonus rounds.
 * Callers pass a key to ResourceManager.GetSprite, as Labels does. Each value is only a lookup
 * name, so changing one changes which sprite that lookup asks for.
 */
package com.synoza.Resources;

public class Sprites {
    /**
     * A one-letter key, looked up like the others; it does not follow the hyphenated naming the
     * rest of the keys use.
     */
    public static final String FONT               = "f";

    /**
     * Main menu keys. Backgrounds come in -land/-port pairs, and which key of a pair gets fetched
     * is up to the caller, so both must stay defined.
     */
    public static final String MAIN_MENU_BACKGROUND_LAND  = "menu-back-land";
    public static final String MAIN_MENU_BACKGROUND_PORT  = "menu-back-port";
    public static final String PLAY_BUTTON                = "play-button-en";
    public static final String LINE_BUTTON                = "line-button";
    /**
     * Each -disabled key sits next to the enabled key of the same control; renaming one side of a
     * pair means checking the other.
     */
    public static final String LINE_DISABLED_BUTTON       = "line-button-disabled";
    public static final String BET_BUTTON                 = "bet-button";
    public static final String BET_DISABLED_BUTTON        = "bet-button-disabled";
    public static final String CREDITS_BUTTON             = "credits-button-en";
    public static final String OTHER_GAMES_BUTTON         = "other-games-button-en";
    public static final String CAT_SLEEP                  = "cat-sleep";
    public static final String CURSOR                     = "cursor";

    /**
     * Keys for the back and sound controls and the help overlay; the back button has its own
     * -land/-port pair like the backgrounds.
     */
    public static final String BACK_BUTTON_LAND           = "back-button-land";
    public static final String BACK_BUTTON_PORT           = "back-button-port";
    public static final String SOUND_BUTTON               = "sound-button";
    public static final String HELP_BUTTON                = "help-button";
    public static final String HELP_BACKGROUND            = "help-background";
    public static final String HELP_FRAME                 = "help-frame";
    public static final String HELP_CHART                 = "help-chart";
    public static final String HELP_CLOSE_BUTTON          = "help-close-button";

    /**
     * Slot screen keys. DIGIT and SYMBOL are single keys, not one key per digit or per symbol.
     */
    public static final String SLOT_BACKGROUND_LAND       = "slot-background-land";
    public static final String SLOT_BACKGROUND_PORT       = "slot-background-port";
    public static final String START_BUTTON               = "start-button";
    public static final String START_DISABLED_BUTTON      = "start-button-disabled";
    public static final String LEFT_ARROW_BUTTON          = "left-arrow-button";
    public static final String RIGHT_ARROW_BUTTON         = "right-arrow-button";
    public static final String DIGIT                      = "digit";
    public static final String SYMBOL                     = "symbol";
    public static final String LINE_NUMBER                = "line-number";
    public static final String SLOT_WIN_LABEL_LAND        = "win-land";
    public static final String SLOT_WIN_LABEL_PORT        = "win-port";

    /**
     * Man fetches its frames through the Animations constants of the same names, not through these
     * keys.
     */
    public static final String MAN_CHEERS                 ="man-cheers";
    public static final String MAN_DRINK                  = "man-drink";
    public static final String MAN_SLEEP                  = "man-sleep";
    public static final String MAN_SMOKE                  = "man-smoke";
    
    /**
     * Keys for the bonus and double games. LABELS_BACK, LABEL_TAKE_OR_RISK and LABEL_BONUS_GAME
     * are the three sprites Labels builds its panel from.
     */
    public static final String BONUS_GAME_BACKGROUND_LAND = "bonus-back-land";
    public static final String BONUS_GAME_BACKGROUND_PORT = "bonus-back-port";
    public static final String LABEL_BONUS_GAME           = "label-bonus-game";
    public static final String FON_LAND                   = "fon-land";
    public static final String FON_PORT                   = "fon-port";
    public static final String LABEL_TAKE_OR_RISK         = "label-take-or-risk";
    public static final String DOUBLE_GAME_BACKGROUND_LAND= "double-game-back-land";
    public static final String DOUBLE_GAME_BACKGROUND_PORT= "double-game-back-port";
    public static final String CARD                       = "card";
    public static final String CARD_BACK                  = "card-back";
    public static final String SELECT_BUTTON              = "select-button";
    public static final String LABELS_BACK                = "labels-back";
    public static final String ARROW_LEFT                 = "arrow-left";
    public static final String ARROW_RIGHT                = "arrow-right";
    public static final String CLOUD_WIN                  = "cloud-win";
    public static final String CLOUD_LOSS                 = "cloud-loss";
    public static final String CLOUD                      = "cloud";
    public static final String DOUBLE_BUTTON              = "double-button";
    public static final String DOUBLE_DISABLED_BUTTON     = "double-button-disabled";
    
    /**
     * Box bonus keys. There are nine prize keys, numbered 1 to 9, and each is a separate constant
     * rather than a pattern built from an index.
     */
    public static final String DANCING_BOX                = "dancing-box";
    public static final String DANCING_LOCK               = "dancing-lock";
    public static final String PICK_LABEL                 = "pick-label";
    public static final String BOX_BONUS_BACK_LAND        = "box-bonus-back-land";
    public static final String BOX_BONUS_BACK_PORT        = "box-bonus-back-port";
    public static final String BOX_EXPLOSION              = "box-expl";
    public static final String BOX_PRIZE_1                = "box-prize-1";
    public static final String BOX_PRIZE_2                = "box-prize-2";
    public static final String BOX_PRIZE_3                = "box-prize-3";
    public static final String BOX_PRIZE_4                = "box-prize-4";
    public static final String BOX_PRIZE_5                = "box-prize-5";
    public static final String BOX_PRIZE_6                = "box-prize-6";
    public static final String BOX_PRIZE_7                = "box-prize-7";
    public static final String BOX_PRIZE_8                = "box-prize-8";
    public static final String BOX_PRIZE_9                = "box-prize-9";
    
    /**
     * Lock bonus keys, including a separate disabled key for the super key button.
     */
    public static final String LOCK_BONUS_BACK_LAND       = "lock-bonus-back-land";
    public static final String LOCK_BONUS_BACK_PORT       = "lock-bonus-back-port";
    public static final String KEY_PRIZE                  = "key-prize";
    public static final String NO_KEY_LEFT                = "no-key-left";
    public static final String NO_KEY_RIGHT               = "no-key-right";
    public static final String KEY_CASE_LEFT              = "key-case-left";
    public static final String KEY_CASE_RIGHT             = "key-case-right";
    public static final String LOCK_BONUS_GARAGE          = "lock-bonus-garage";
    public static final String LOCK                       = "lock";
    public static final String FIND_A_KEY                 = "find-a-key";
    public static final String SUPER_KEY_PANEL            = "super-key-panel";
    public static final String SUPER_KEY_BUTTON           = "super-key-button";
    public static final String SUPER_KEY_BUTTON_DISABLED  = "super-key-button-disabled";
    public static final String SUPER_KEY_LABEL            = "super-key-label";
    public static final String PROGRESS_RED_BAR           = "progress-red-bar";
    
    /**
     * A general close button key, separate from HELP_CLOSE_BUTTON used by the help overlay.
     */
    public static final String CLOSE_BUTTON               = "close-button";
}
