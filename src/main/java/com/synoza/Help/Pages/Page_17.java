/*
 * Text-only help page continuing the lock bonus rules. The eight lines are in one half-scale
 * TextItem.
 */
package com.synoza.Help.Pages;

import com.synoza.Items.ItemsContainer;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.TextItem;

public class Page_17 extends ItemsContainer
{
    public Page_17(ResourceManager res) {
        TextItem text = new TextItem(res, "f");

        text.SetScale(0.5f);

        text.SetValue("You should choose in what\n" +
                "box a key, right or left. If you\n" +
                "have SUPER KEY, it can be\n" +
                "used once. When all five\n" +
                "locks will be opened, garage\n" +
                "gate to open, and you will\n" +
                "see the car on which number\n" +
                "your prize will be shown.");

        AddItem(text);

        // The text is placed at (30, 150) inside the container, matching the other text pages, so
        // the layout stays steady when paging.
        text.x = 30;
        text.y = 150;
    }
}
