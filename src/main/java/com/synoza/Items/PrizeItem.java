/*
 * Holds a long value and draws its decimal digits left to right, one sprite per digit, each as
 * wide as digit 0.
 */
package com.synoza.Items;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * A number drawn with the digit sprites, aligned to its x.
 */
public class PrizeItem extends Item
{
	private Sprite[] digits = new Sprite[10];
	private Align align;
	private long value = 0;

	public PrizeItem(ResourceManager resources, String digitsName, Align align)
	{
		for (int i = 0; i < digits.length; i++)
			digits[i] = resources.GetSprite(digitsName, i);
		this.align = align;
	}

	public void SetValue(long value)
	{
		this.value = value;
	}

	public long GetValue()
	{
		return value;
	}

	public void Add(long value)
	{
		this.value += value;
	}

	@Override
	public float GetWidth()
	{
		// Width is the digit count times one digit's width: 1250 with 16-unit digits gives 4 * 16
		// = 64.
		return Long.toString(value).length() * digits[0].getWidth();
	}

	@Override
	public float GetHeight()
	{
		return digits[0].getHeight();
	}

	@Override
	public void Draw(SpriteBatch batch)
	{
		String number = Long.toString(value);
		float w = digits[0].getWidth();
		float left = originX + x;
		// Example: 1250 centred at x 100 with 16-unit digits starts at 100 - 32 = 68.
		if (align == Align.CENTER)
			left -= GetWidth() / 2;
		else if (align == Align.RIGHT)
			left -= GetWidth();

		batch.setColor(1, 1, 1, alpha);
		for (int i = 0; i < number.length(); i++)
		{
			char c = number.charAt(i);
			// A negative value's minus sign is not drawn but still takes a digit's place, leaving
			// a gap.
			if (c >= '0' && c <= '9')
				batch.draw(digits[c - '0'], left + i * w, originY + y, w, digits[0].getHeight());
		}
	}
}
