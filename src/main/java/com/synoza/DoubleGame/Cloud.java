package com.synoza.DoubleGame;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.Items.ItemCallback;
import com.synoza.Items.PauseItem;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.StaticItem;

/**
 * Tells a won or lost card for a moment, then calls back.
 */
public class Cloud extends StaticItem
{
	private static final long SHOW_TIME = 1500;

	private Sprite winSprite;
	private Sprite lossSprite;
	private PauseItem pause = new PauseItem();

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

	private void Show(Sprite sprite, final ItemCallback callback)
	{
		SetSprite(sprite);
		visible = true;
		pause.Pause(SHOW_TIME, new ItemCallback() {
			public void Event(long param) {
				visible = false;
				callback.Event(0);
			}
		});
	}

	/**
	 * Hides the cloud; the callback of the moment it was showing is dropped.
	 */
	public void Stop()
	{
		visible = false;
		pause.Pause(0, null);
	}

	@Override
	public void Update(float dt)
	{
		pause.Update(dt);
	}
}
