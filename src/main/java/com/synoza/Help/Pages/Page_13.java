/*
 * Help page with one half-scale text item in font "f", telling how a line pays, placed at 30, 150
 * within the page.
 */
package com.synoza.Help.Pages;

import com.synoza.Items.ItemsContainer;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.TextItem;

/**
 * How a line pays (LinePatterns, SlotScene.Wins).
 */
public class Page_13 extends ItemsContainer
{
    public Page_13(ResourceManager res) {
        TextItem text = new TextItem(res, "f");

        text.SetScale(0.5f);

        // Only the larger of the left-end and right-end prizes is described as paid, times the bet
        // per line.
        text.SetValue("        LINE PRIZES\n" +
                "\n" +
                "A line pays for 3, 4 or 5 like\n" +
                "symbols from its left end or\n" +
                "from its right end; only the\n" +
                "larger prize is paid, times\n" +
                "the bet per line.\n" +
                "START takes the win.");

        AddItem(text);

        text.x = 30;
        text.y = 150;
    }
}
