/*
 * Help page with one half-scale text item in font "f", set to the KEYS explanation and placed at
 * 30, 150 within the page.
 */
package com.synoza.Help.Pages;

import com.synoza.Items.ItemsContainer;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.TextItem;

/**
 * The KEYS symbol standing in for other symbols (LinePatterns).
 */
public class Page_02 extends ItemsContainer
{
    public Page_02(ResourceManager res) {
        TextItem text = new TextItem(res, "f");

        text.SetScale(0.5f);

        // Leading spaces push the title right, over the body lines.
        text.SetValue("         KEYS SYMBOL\n" +
                "\n" +
                "KEYS stand in for any symbol\n" +
                "on a line, except GARAGE.\n" +
                "\n" +
                "A line of KEYS alone pays\n" +
                "as KEYS.");

        AddItem(text);

        text.x = 30;
        text.y = 150;
    }
}
