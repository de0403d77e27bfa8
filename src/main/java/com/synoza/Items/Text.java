package com.synoza.Items;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Text in a bitmap font; y is the top of its first line.
 */
public class Text extends Item
{
	protected BitmapFont font;
	protected float scale;
	protected String text = "";
	protected Align align = Align.LEFT;

	public Text(BitmapFont font, float scale)
	{
		this.font = font;
		this.scale = scale;
	}

	public void SetText(String text)
	{
		this.text = text;
	}

	@Override
	public void Draw(SpriteBatch batch)
	{
		int halign = align == Align.CENTER ? com.badlogic.gdx.utils.Align.center
				: align == Align.RIGHT ? com.badlogic.gdx.utils.Align.right : com.badlogic.gdx.utils.Align.left;

		// The font is shared, so its scale is set for this draw only.
		font.getData().setScale(scale);
		font.setColor(1, 1, 1, alpha);
		font.draw(batch, text, originX + x, originY + y, 0, halign, false);
		font.getData().setScale(1);
	}
}
