package com.synoza.DoubleGame;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.Items.ItemCallback;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.StaticItem;

/**
 * Tells a won or lost card for a moment, then calls back.
 */
public class Cloud extends StaticItem
{
	private static final float SHOW_TIME = 1.5f;

	private Sprite winSprite;
	private Sprite lossSprite;
	private float timeLeft = 0;
	private ItemCallback callback;

	public Cloud(ResourceManager resources)
	{
		super(null);
		winSprite = resources.GetSprite("cloud-win");
		lossSprite = resources.GetSprite("cloud-loss");
		visible = false;
	}

	public void ShowWin(ItemCallback callback)
	{
		Show(winSprite, callback);
	}

	public void ShowLoss(ItemCallback callback)
	{
		Show(lossSprite, callback);
	}

	private void Show(Sprite sprite, ItemCallback callback)
	{
		SetSprite(sprite);
		visible = true;
		timeLeft = SHOW_TIME;
		this.callback = callback;
	}

	public void Stop()
	{
		visible = false;
		callback = null;
	}

	@Override
	public void Update(float dt)
	{
		if (callback != null)
		{
			timeLeft -= dt;
			if (timeLeft <= 0)
			{
				ItemCallback cb = callback;
				Stop();
				cb.Event(0);
			}
		}
	}
}
