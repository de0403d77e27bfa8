package com.synoza.Items;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * A button that shows its disabled look while disabled.
 */
public class DisabledClickableItem extends ClickableItem
{
	private StaticItem disabledItem;
	private ItemCallback pressedListener;
	private ItemCallback cancelledListener;

	public DisabledClickableItem(Sprite sprite, StaticItem disabledItem, ItemCallback callback)
	{
		super(sprite, callback);
		this.disabledItem = disabledItem;
	}

	/**
	 * pressed runs when a press starts on the button, cancelled when that press is released off
	 * it.
	 */
	public void SetListeners(ItemCallback pressed, ItemCallback cancelled)
	{
		pressedListener = pressed;
		cancelledListener = cancelled;
	}

	@Override
	protected void Pressed()
	{
		if (pressedListener != null)
			pressedListener.Event(0);
	}

	@Override
	protected void Cancelled()
	{
		if (cancelledListener != null)
			cancelledListener.Event(0);
	}

	@Override
	public void Draw(SpriteBatch batch)
	{
		if (enabled)
		{
			super.Draw(batch);
		}
		else
		{
			disabledItem.x = x;
			disabledItem.y = y;
			disabledItem.Draw(batch);
		}
	}
}
