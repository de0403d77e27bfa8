/*
 * Text-only help page listing the box bonus outcomes. A single half-scale TextItem holds the
 * lines.
 */
package com.synoza.Help.Pages;

import com.synoza.Items.ItemsContainer;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.TextItem;

public class Page_19 extends ItemsContainer
{
    public Page_19(ResourceManager res) {
        TextItem text = new TextItem(res, "f");

        text.SetScale(0.5f);

        text.SetValue("If you have found a\n" +
                "POLICEMAN, your\n" +
                "BONUS GAME OVER.\n" +
                "\n" +
                "If you have found a HAMMER,\n" +
                "SAW or SPANNER indicators\n" +
                "will rise and you win.");

        AddItem(text);

        // Placed at (30, 150), the same origin as the other text pages, so the text lines up when
        // the user flips pages.
        text.x = 30;
        text.y = 150;
    }
}
