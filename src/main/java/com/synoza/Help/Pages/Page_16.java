/*
 * Text-only help page about the lock bonus game. A single half-scale TextItem holds all the lines.
 */
package com.synoza.Help.Pages;

import com.synoza.Items.ItemsContainer;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.TextItem;

public class Page_16 extends ItemsContainer
{
    public Page_16(ResourceManager res) {
        TextItem text = new TextItem(res, "f");

        text.SetScale(0.5f);

        text.SetValue("     LOCK BONUS GAME\n" +
                "\n" +
                "If 3 or more LOCK symbols\n" +
                "appear in any position on the\n" +
                "reels start BONUS GAME.\n" +
                "\n" +
                "You need to open\n" +
                "consistently five LOCKS.");

        AddItem(text);

        // Uses the same text origin, (30, 150), as the other text pages, so page flips keep the
        // text aligned.
        text.x = 30;
        text.y = 150;
    }

}
