/*
 * Builds the first help page: a half-scale text block at (30, 150) and a row of reel symbols 1 to
 * 7, each shown at 0.7 scale.
 */
package com.synoza.Help.Pages;

import com.synoza.Items.ItemsContainer;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.ScalableItem;
import com.synoza.Items.TextItem;

public class Page_01 extends ItemsContainer
{
    public Page_01(ResourceManager res) {

        TextItem text =new TextItem(res, "f");
        text.SetScale(0.5f);
        text.SetValue(
            "WIN UP TO 125000 CREDITS!\n" +
            "\n" +
            "\n" +
            "\n" +
            "Play 1 to 225 credits\n" +
            "Bet to 9 lines and 25 per line.\n" +
            "All wins are added.\n" +
            "All wins in credits."
        );

        ScalableItem symbols[] = {
            new ScalableItem(res.GetSprite("symbol", 1)),
            new ScalableItem(res.GetSprite("symbol", 2)),
            new ScalableItem(res.GetSprite("symbol", 3)),
            new ScalableItem(res.GetSprite("symbol", 4)),
            new ScalableItem(res.GetSprite("symbol", 5)),
            new ScalableItem(res.GetSprite("symbol", 6)),
            new ScalableItem(res.GetSprite("symbol", 7))
        };

        AddItem(text);

        // The symbols start at x 25, y 105 and step 27 to the right, so the seventh lands at x
        // 187.
        float x = 25, y = 105;

        // Each symbol is added, then positioned and scaled; x advances only after placement.
        for (ScalableItem i : symbols) {
            AddItem(i);
            i.x =x;
            i.y = y;
            i.SetScale(0.7f);
            x += 27;
        }

        text.x = 30;
        text.y = 150;
    }
}
