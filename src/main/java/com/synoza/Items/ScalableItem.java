/*
 * A static item whose scale can be changed, through SetScale, after it is built.
 */
package com.synoza.Items;

import com.badlogic.gdx.graphics.g2d.Sprite;

public class ScalableItem extends StaticItem
{
	public ScalableItem(Sprite sprite)
	{
		super(sprite);
	}

	public void SetScale(float scale)
	{
		this.scale = scale;
	}
}
