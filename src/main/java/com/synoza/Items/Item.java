package com.synoza.Items;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Anything shown on a screen. x and y are libGDX's (y up), in base screen units, relative to the
 * container that holds the item.
 */
public class Item
{
	public float x = 0;
	public float y = 0;
	public boolean visible = true;

	// Where the container now drawing its items sits on the screen, and the alpha it draws with
	protected static float originX = 0;
	protected static float originY = 0;
	protected static float alpha = 1;

	public float GetWidth()
	{
		return 0;
	}

	public float GetHeight()
	{
		return 0;
	}

	public void Update(float dt)
	{
	}

	public void SetPortrait()
	{
	}

	public void SetLandscape()
	{
	}

	public void Draw(SpriteBatch batch)
	{
	}

	/**
	 * A press at tx, ty in the coordinates of this item's container; true when the item takes it.
	 */
	public boolean TouchDown(float tx, float ty)
	{
		return false;
	}

	public void TouchUp(float tx, float ty)
	{
	}
}
