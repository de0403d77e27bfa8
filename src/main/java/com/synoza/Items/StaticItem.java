/*
 * Holds one sprite that is drawn at its offset and scaled by scale; its measured size uses the
 * same scale, so a 40 x 20 sprite at scale 2 measures 80 x 40.
 */
package com.synoza.Items;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * One sprite; a null sprite draws nothing and measures 0.
 */
public class StaticItem extends Item
{
	protected Sprite sprite;
	protected float scale = 1;

	public StaticItem(Sprite sprite)
	{
		this.sprite = sprite;
	}

	public void SetSprite(Sprite sprite)
	{
		this.sprite = sprite;
	}

	@Override
	public float GetWidth()
	{
		return sprite == null ? 0 : sprite.getWidth() * scale;
	}

	@Override
	public float GetHeight()
	{
		return sprite == null ? 0 : sprite.getHeight() * scale;
	}

	@Override
	public void Draw(SpriteBatch batch)
	{
		if (sprite != null)
		{
			// The batch keeps its colour between draws, so the item's alpha is set again before
			// every draw.
			batch.setColor(1, 1, 1, alpha);
			batch.draw(sprite, originX + x, originY + y, sprite.getWidth() * scale, sprite.getHeight() * scale);
		}
	}
}
