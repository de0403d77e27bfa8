/*
 * Shows a five-segment vertical bar and a prize number together in one container. SetValue is the
 * single update path: it stores the segment count, sets the prize number and refreshes which
 * segments are visible. IncValue builds on SetValue to advance one segment and grow the prize.
 */
package com.synoza.BoxBonusGame;

import com.synoza.Items.Align;
import com.synoza.Items.ItemsContainer;
import com.synoza.Items.PrizeItem;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.StaticItem;

public class ProgressBar extends ItemsContainer
{
    private final int BARS_NUM = 5;
    private int value = 0;
    private PrizeItem prizeItem;
    private StaticItem[] bars = new StaticItem[BARS_NUM];
    private int mult = 1;

    public ProgressBar(ResourceManager resources, int v, int m)
    {
        super();
        mult = m;
        // Only the first segment uses sprite variant v; the others use the default red-bar sprite.
        bars[0] = new StaticItem(resources.GetSprite("progress-red-bar", v));
        AddItem(bars[0]);
        for (int i = 1; i < bars.length; i++)
        {
            bars[i] = new StaticItem(resources.GetSprite("progress-red-bar"));
            AddItem(bars[i]);
        }
        AlignBars();

        prizeItem = new PrizeItem(resources, "digit", Align.CENTER);
        AddItem(prizeItem);
        prizeItem.x = 6;
        prizeItem.y = 45;
        prizeItem.SetValue(0);

        SetValue(0, 0);
    }

    private void AlignBars()
    {
        float yStart = 0;
        for (int i = 0; i < bars.length; i++)
        {
            bars[i].y = yStart;
            // Segments sit 9 units apart, so the five of them span y 0 to 36.
            yStart += 9;
        }
    }

    private void UpdateBars()
    {
        for (int i = 0; i < bars.length; i++)
        {
            // A value of 3 shows segments 0 to 2; a value of 5 or more shows all of them, and 0 or
            // less shows none.
            if (i < value)
            {
                bars[i].visible = true;
            } else
            {
                bars[i].visible = false;
            }
        }
    }

    public void IncValue(long inc)
    {
        // Adds mult times inc to the shown prize: with mult 2, a prize of 10 and inc 5, the prize
        // becomes 20. The sum is cast to int.
        SetValue(GetValue() + 1, (int) (prizeItem.GetValue() + mult * inc));
    }

    public void SetValue(int v, int p)
    {
        value = v;
        prizeItem.SetValue(p);
        UpdateBars();
    }

    public int GetValue()
    {
        return value;
    }

    public PrizeItem GetPrizeItem()
    {
        return prizeItem;
    }
}
