/*
 * Help page with one half-scale text item in font "f", telling how the super key fills and is
 * spent, placed at 30, 150 within the page.
 */
package com.synoza.Help.Pages;

import com.synoza.Items.ItemsContainer;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.TextItem;

/**
 * The super key (SlotScene, LockBonusGameScene).
 */
public class Page_15 extends ItemsContainer
{
    public Page_15(ResourceManager res) {
        TextItem text = new TextItem(res, "f");

        text.SetScale(0.5f);

        // The text gives 9 as the full super key value.
        text.SetValue("          SUPER KEY\n" +
                "\n" +
                "LOCKS on 2 reels add one\n" +
                "to the SUPER KEY. When it\n" +
                "is full (9), the next LOCK\n" +
                "BONUS GAME gives a SUPER\n" +
                "KEY that opens one lock.\n" +
                "Then it starts from 0.");

        AddItem(text);

        text.x = 30;
        text.y = 150;
    }
}
