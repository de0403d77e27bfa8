package com.synoza.Items;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

/**
 * Holds items placed relative to its own x, y; updates and draws them in the order they were added,
 * so a later item is drawn over an earlier one and takes a touch first.
 */
public class ItemsContainer extends Item
{
	protected ArrayList<Item> items = new ArrayList<Item>();

	public void AddItem(Item item)
	{
		items.add(item);
	}

	@Override
	public void Update(float dt)
	{
		for (int i = 0; i < items.size(); i++)
			items.get(i).Update(dt);
	}

	@Override
	public void Draw(SpriteBatch batch)
	{
		originX += x;
		originY += y;
		for (int i = 0; i < items.size(); i++)
		{
			Item item = items.get(i);
			if (item.visible)
				item.Draw(batch);
		}
		originX -= x;
		originY -= y;
	}

	@Override
	public boolean TouchDown(float tx, float ty)
	{
		for (int i = items.size() - 1; i >= 0; i--)
		{
			Item item = items.get(i);
			if (item.visible && item.TouchDown(tx - x, ty - y))
				return true;
		}
		return false;
	}

	@Override
	public void TouchUp(float tx, float ty)
	{
		for (int i = 0; i < items.size(); i++)
			items.get(i).TouchUp(tx - x, ty - y);
	}
}
