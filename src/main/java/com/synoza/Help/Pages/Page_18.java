/*
 * Text-only help page about the box bonus game. A single half-scale TextItem holds the lines.
 */
package com.synoza.Help.Pages;

import com.synoza.Items.ItemsContainer;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.TextItem;

public class Page_18 extends ItemsContainer
{
    public Page_18(ResourceManager res) {
        TextItem text = new TextItem(res, "f");

        text.SetScale(0.5f);

        text.SetValue("      BOX BONUS GAME\n" +
                "\n" +
                "If 3 or more BOXES symbols\n" +
                "appear in any position on the\n" +
                "reels start BONUS GAME.\n" +
                "\n" +
                "Open BOXES to find a PRIZE.");

        AddItem(text);

        // Placed at (30, 150), the same origin as the other text pages, so the text lines up when
        // the user flips pages.
        text.x = 30;
        text.y = 150;
    }
}
