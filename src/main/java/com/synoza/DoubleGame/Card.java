/*
 * A card sprite that records its dealt card value, -1 until SetCard is called, and reports a fixed
 * width of 42 for layout.
 */
package com.synoza.DoubleGame;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.Items.StaticItem;

public class Card extends StaticItem
{
    public int card = -1;

    public Card(Sprite s)
    {
        super(s);
    }

    public void SetCard(int c)
    {
        card = c;
    }

    @Override
    public float GetWidth()
    {
        return 42.0f;
    }
}
