/*
 * Help page with one half-scale text item in font "f", telling how BOXES and LOCKS start the bonus
 * games, placed at 30, 150 within the page.
 */
package com.synoza.Help.Pages;

import com.synoza.Items.ItemsContainer;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.TextItem;

/**
 * The bonus symbols (LinePatterns, SlotScene.CheckFinish).
 */
public class Page_14 extends ItemsContainer
{
    public Page_14(ResourceManager res) {
        TextItem text = new TextItem(res, "f");

        text.SetScale(0.5f);

        // Bonus symbols count once per reel, wherever they stand on it.
        text.SetValue("       BONUS SYMBOLS\n" +
                "\n" +
                "BOXES and LOCKS count on\n" +
                "any position, once a reel.\n" +
                "3 or more reels with BOXES\n" +
                "start the BOX BONUS GAME,\n" +
                "with LOCKS the LOCK\n" +
                "BONUS GAME.");

        AddItem(text);

        text.x = 30;
        text.y = 150;
    }
}
