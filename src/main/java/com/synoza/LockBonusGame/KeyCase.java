/*
 * Shows one side of a key pick: a case animation and a direction arrow inside one container. Close
 * loads that side's key frames and stops them. Open hides the arrow and loads either the key
 * frames or the no-key frames, depending on the prize. When the case animation ends, the owner's
 * AfterCaseOpen receives the prize given to the latest Open.
 */
package com.synoza.LockBonusGame;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.Items.Animation;
import com.synoza.Items.ItemCallback;
import com.synoza.Items.ItemsContainer;
import com.synoza.Items.ResourceManager;
import com.synoza.Resources.Animations;

public class KeyCase extends ItemsContainer {

	public interface AfterOpenCallback {
		void AfterCaseOpen(int prize);
	}

	/**
	 * Set once in the constructor; it chooses every side-specific frame set and the arrow
	 * placement.
	 */
	private boolean right = true;
	private int prize = 0;

	private Animation anim;
	private Animation arrow;

	private Sprite keyRight[];
	private Sprite keyLeft[];
	private Sprite noKeyRight[];
	private Sprite noKeyLeft[];


	public KeyCase(ResourceManager resources, boolean right, final AfterOpenCallback afterOpenCallback)
	{
		this.right = right;

		// Created with no frames; the Close call further down supplies them.
		anim = new Animation(null);
		anim.SetEndCallback(true, null);
		anim.SetFPS(7);

		if (right)
		{
			arrow = new Animation(resources.GetAnimation(Animations.ARROW_RIGHT));
			arrow.SetFPS(1);
			arrow.Play();
			// Arrow offsets are relative to this container: -10 for a right case and 55 for a left
			// case, both at y 4.
			arrow.x = -10;
			arrow.y = 4;
		}
		else
		{
			arrow = new Animation(resources.GetAnimation(Animations.ARROW_LEFT));
			arrow.SetFPS(1);
			arrow.Play();
			arrow.x = 55;
			arrow.y = 4;
		}

		AddItem(anim);
		AddItem(arrow);

		keyRight = resources.GetAnimation(Animations.KEY_CASE_RIGHT);
		keyLeft = resources.GetAnimation(Animations.KEY_CASE_LEFT);
		noKeyRight = resources.GetAnimation(Animations.NO_KEY_RIGHT);
		noKeyLeft = resources.GetAnimation(Animations.NO_KEY_LEFT);

		Close();

		// The callback is registered after Close. It reads the prize field, which Open stores
		// before loading the opening frames.
		anim.SetEndCallback(true, new ItemCallback() {
			@Override
			public void Event(long param)
			{
				afterOpenCallback.AfterCaseOpen(prize);
			}
		});
	}

	/**
	 * Clears the stored prize to 0, so a stray end event reports no key until Open runs again.
	 */
	public void ResetCase()
	{
		Close();
		arrow.visible = true;
		prize = 0;
	}

	public void Close()
	{
		if (right)
		{
			CloseRight();
		}
		else
		{
			CloseLeft();
		}
	}

	public void Hide()
	{
		visible = false;
	}

	public void HideArrow()
	{
		arrow.visible = false;
	}

	public void Open(int prize)
	{
		this.prize = prize;

		HideArrow();

		// Any prize above zero counts as a key; 0 or a negative value selects the no-key frames.
		// For example, Open(3) on a right case loads keyRight, while Open(0) loads noKeyRight.
		boolean withKey = false;
		if (prize > 0 )
			withKey = true;

		if (withKey)
		{
			if (right)
			{
				OpenWithKeyRight();
			}
			else
			{
				OpenWithKeyLeft();
			}
		}
		else
		{
			if (right)
			{
				OpenNoKeyRight();
			}
			else
			{
				OpenNoKeyLeft();
			}
		}
	}


	private void CloseLeft()
	{
		anim.SetNewAnimation(keyLeft);
		anim.Stop();
	}

	private void CloseRight()
	{
		anim.SetNewAnimation(keyRight);
		anim.Stop();
	}

	/**
	 * Uses the same frames as CloseRight but skips Stop. Closed and opening differ only in whether
	 * the animation is stopped.
	 */
	private void OpenWithKeyRight()
	{
		anim.SetNewAnimation(keyRight);
	}

	private void OpenWithKeyLeft()
	{
		anim.SetNewAnimation(keyLeft);
	}

	private void OpenNoKeyRight()
	{
		anim.SetNewAnimation(noKeyRight);
	}

	private void OpenNoKeyLeft()
	{
		anim.SetNewAnimation(noKeyLeft);
	}
}
