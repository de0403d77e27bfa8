package com.synoza.Items;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * A whole screen. SetPortrait and SetLandscape set isPortrait and lay out the items that lay
 * themselves out.
 */
public class Scene extends ItemsContainer
{
	protected ResourceManager resources;
	protected boolean isPortrait = false;

	public Scene(ResourceManager resourceManager)
	{
		resources = resourceManager;
	}

	/**
	 * Draws the screen with that alpha, moved up by tY.
	 */
	public void Draw(SpriteBatch batch, float parentAlpha, float tY)
	{
		alpha = parentAlpha;
		originY += tY;
		Draw(batch);
		originY -= tY;
		alpha = 1;
	}

	@Override
	public void SetPortrait()
	{
		isPortrait = true;
		for (int i = 0; i < items.size(); i++)
			items.get(i).SetPortrait();
	}

	@Override
	public void SetLandscape()
	{
		isPortrait = false;
		for (int i = 0; i < items.size(); i++)
			items.get(i).SetLandscape();
	}
}
