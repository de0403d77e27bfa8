package com.synoza.Items;

import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * A button: a press started on it and released on it runs the callback. A hidden or disabled
 * button takes no touch.
 */
public class ClickableItem extends StaticItem
{
	protected ItemCallback callback;
	protected boolean enabled = true;
	protected boolean pressed = false;

	public ClickableItem(Sprite sprite, ItemCallback callback)
	{
		super(sprite);
		this.callback = callback;
	}

	public void Enable()
	{
		enabled = true;
	}

	public void Disable()
	{
		enabled = false;
		pressed = false;
	}

	private boolean Contains(float tx, float ty)
	{
		return tx >= x && tx < x + GetWidth() && ty >= y && ty < y + GetHeight();
	}

	@Override
	public boolean TouchDown(float tx, float ty)
	{
		if (!visible || !enabled || !Contains(tx, ty))
			return false;

		pressed = true;
		Pressed();
		return true;
	}

	@Override
	public void TouchUp(float tx, float ty)
	{
		if (!pressed)
			return;

		pressed = false;
		if (visible && enabled && Contains(tx, ty))
			callback.Event(0);
		else
			Cancelled();
	}

	protected void Pressed()
	{
	}

	protected void Cancelled()
	{
	}
}
