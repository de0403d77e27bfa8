/*
 * Drives the garage door animation at 3 frames per second. It is held stopped until Open plays it
 * and then hides it; Close shows it again, stopped.
 */
package com.synoza.LockBonusGame;

import com.synoza.Items.Animation;
import com.synoza.Items.ItemCallback;
import com.synoza.Items.ResourceManager;
import com.synoza.Resources.Animations;

public class GarageDoor extends Animation {

	public GarageDoor(ResourceManager resources)
	{
		super(resources.GetAnimation(Animations.LOCK_BONUS_GARAGE));
		SetFPS(3);
		Stop();
	}

	public void Open()
	{
		Play();
		// The end callback hides the door once playback finishes, so items drawn beneath it become
		// visible.
		SetEndCallback(true, new ItemCallback() {
			@Override
			public void Event(long param)
			{
				visible = false;
			}
		});
	}

	public void Close()
	{
		Reset();
		Stop();
		visible = true;
	}
}
