/*
 * Help page with a chart sprite and a half-scale text item in font "f", explaining the nine lines
 * and the LINES and BET buttons.
 */
package com.synoza.Help.Pages;

import com.synoza.Items.ItemsContainer;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.StaticItem;
import com.synoza.Items.TextItem;

/**
 * The nine lines, with the help chart under the text.
 */
public class Page_12 extends ItemsContainer
{
    public Page_12(ResourceManager res) {
        TextItem text = new TextItem(res, "f");

        text.SetScale(0.5f);

        text.SetValue("            9 LINES\n" +
                "\n" +
                "1 middle row, 2 top, 3 bottom,\n" +
                "4 V, 5 inverted V and 6 to 9\n" +
                "bending lines. LINES sets how\n" +
                "many are played, BET the\n" +
                "bet per line.");

        StaticItem chart = new StaticItem(res.GetSprite("help-chart"));

        // The chart is added first, so the text is drawn over it.
        AddItem(chart);
        AddItem(text);

        // The chart sits low at 20, 25, below the text at 30, 150.
        chart.x = 20;
        chart.y = 25;
        text.x = 30;
        text.y = 150;
    }
}
