/*
 * Help page with one half-scale text item in font "f", holding the risk game rules, placed at 30,
 * 150 within the page.
 */
package com.synoza.Help.Pages;

import com.synoza.Items.ItemsContainer;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.TextItem;

/**
 * The risk game (DoubleGameScene); the risk game's help opens here.
 */
public class Page_11 extends ItemsContainer
{
    public Page_11(ResourceManager res) {
        TextItem text = new TextItem(res, "f");

        text.SetScale(0.5f);

        // Each line ends with "\n"; the body is wrapped by hand to fit the page.
        text.SetValue("          RISK GAME\n" +
                "\n" +
                "After a win press DOUBLE and\n" +
                "pick a card. Higher than the\n" +
                "dealer's card doubles the win,\n" +
                "the same rank plays again,\n" +
                "lower loses the win.\n" +
                "BACK takes the win.");

        AddItem(text);

        text.x = 30;
        text.y = 150;
    }
}
