/*
 * Shows one lock, with a digit prize, a find-a-key hint and a key-prize sprite in one container.
 * ResetLock shows the closed lock and hides both prize displays. Open plays the lock animation;
 * when it ends, the lock is swapped for one prize display, the owner is told through
 * AfterLockOpen, and the hint is hidden.
 */
package com.synoza.LockBonusGame;

import com.synoza.Items.Align;
import com.synoza.Items.Animation;
import com.synoza.Items.ItemCallback;
import com.synoza.Items.ItemsContainer;
import com.synoza.Items.PrizeItem;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.StaticItem;
import com.synoza.Resources.Animations;

public class Lock extends ItemsContainer {

	public interface AfterOpenCallback {
		void AfterLockOpen();
	}

	private Animation lock;
	private PrizeItem prizeItem;
	private Animation findAKey;
	private StaticItem keyPrize;

	private AfterOpenCallback afterOpenCallback;

	public Lock(ResourceManager resources, AfterOpenCallback afterOpenCallback)
	{
		this.afterOpenCallback = afterOpenCallback;

		lock = new Animation(resources.GetAnimation(Animations.LOCK));
		lock.SetFPS(10);
		lock.Stop();

		prizeItem = new PrizeItem(resources, "digit", Align.CENTER);
		prizeItem.x = 6;
		prizeItem.y = 1;

		findAKey = new Animation(resources.GetAnimation(Animations.FIND_A_KEY));
		findAKey.SetFPS(7);
		findAKey.Play();
		findAKey.x = -8;
		findAKey.y = -5;

		keyPrize = new StaticItem(resources.GetSprite("key-prize"));

		AddItem(lock);
		AddItem(prizeItem);
		AddItem(findAKey);
		AddItem(keyPrize);

		// Starts closed with the hint hidden; the owner shows the hint for whichever lock is
		// current.
		ResetLock();
		HideFindAKey();
	}

	public void ResetLock()
	{
		lock.Reset();
		lock.Stop();
		lock.visible = true;
		prizeItem.visible = false;
		prizeItem.SetValue(0);
		keyPrize.visible = false;
	}

	public void Open(int prize)
	{
		// A negative prize, such as the -1 passed for the super key, shows the key-prize sprite
		// and keeps the digit item at 0.
		if (prize < 0)
		{
			prizeItem.SetValue(0);
			lock.Play();
			// Each Open registers a fresh end callback that replaces the previous one, so the
			// display chosen by this call is the one shown.
			lock.SetEndCallback(true, new ItemCallback() {
				@Override
				public void Event(long param)
				{
					keyPrize.visible = true;
					lock.visible = false;
					afterOpenCallback.AfterLockOpen();
					HideFindAKey();
				}
			});
		}
		else
		{
			// A zero or positive prize is shown as digits. The value is set before playing, so it
			// is ready when the item is made visible.
			prizeItem.SetValue(prize);
			lock.Play();
			lock.SetEndCallback(true, new ItemCallback() {
				@Override
				public void Event(long param)
				{
					prizeItem.visible = true;
					lock.visible = false;
					afterOpenCallback.AfterLockOpen();
					HideFindAKey();
				}
			});
		}
	}

	public void ShowFindAKey()
	{
		findAKey.visible = true;
	}

	public void HideFindAKey()
	{
		findAKey.visible = false;
	}

	public PrizeItem GetPrizeItem()
	{
		return prizeItem;
	}
}
