/*
 * Holds constant IDs and titles for a set of games, plus an ordered array of AppData entries with
 * a bounds-checked lookup by index.
 */
package com.synoza.resource;

import com.synoza.crazy_slots.data.AppData;

public class Apps {
    /**
     * Each ID pairs with the title constant of the same prefix below.
     */
    public static final String GARAGE_ID            = "garage";
    public static final String KEKS_ID              = "keks";
    public static final String FRUIT_COCKTAIL_ID    = "fruit_cocktail";
    public static final String CRAZY_MONKEY_ID      = "crazy_monkey";
    public static final String LUCKY_HAUNTER_ID     = "lucky_haunter";
    public static final String RESIDENT_ID          = "resident";
    public static final String FAIRY_LAND_ID        = "fairy_land";
    
    public static final String TEST_1_ID = "test1";
    public static final String TEST_2_ID = "test2";
    
    public static final String GARAGE_TITLE             = "Garage";
    public static final String KEKS_TITLE               = "Keks";
    public static final String FRUIT_COCKTAIL_TITLE     = "Fruit Cocktail";
    public static final String CRAZY_MONKEY_TITLE       = "Crazy Monkey";
    public static final String LUCKY_HAUNTER_TITLE      = "Lucky Haunter";
    public static final String RESIDENT_TITLE           = "Resident";
    public static final String FAIRY_LAND_TITLE         = "Fairy Land";
    
    public static final String TEST_1_TITLE = "Test 1";
    public static final String TEST_2_TITLE = "Test 2";
    
    /**
     * Array order fixes the index used by GetApp: index 0 is Crazy Monkey and index 5 is Fruit
     * Cocktail. The garage and test constants have no entries here, so GetApp never returns them.
     */
    public static final AppData [] appList = new AppData[]
    {
        new AppData(CRAZY_MONKEY_TITLE, CRAZY_MONKEY_ID, 2, true),
        new AppData(FAIRY_LAND_TITLE, FAIRY_LAND_ID, 4, true),
        new AppData(RESIDENT_TITLE, RESIDENT_ID, 6, true),
        new AppData(LUCKY_HAUNTER_TITLE, LUCKY_HAUNTER_ID, 8, true),
        new AppData(KEKS_TITLE, KEKS_ID, 10, true),
        new AppData(FRUIT_COCKTAIL_TITLE, FRUIT_COCKTAIL_ID, 12, true),
    };
    
    /**
     * Returns null for any index outside 0 to 5, e.g. GetApp(6) or GetApp(-1); callers must check
     * for null.
     */
    public static AppData GetApp(int index)
    {
        if (index>=0 && index < appList.length)
            return appList[index];
        
        return null;
    }
}
