/*
 * One-shot timer run by Update: Pause arms it with milliseconds and a callback, and Pause(0, null)
 * disarms it.
 */
package com.synoza.Items;

/**
 * Calls back once the given time has passed.
 */
public class PauseItem extends Item
{
	private float timeLeft = 0;
	private ItemCallback callback;

	public void Pause(long ms, ItemCallback callback)
	{
		timeLeft = ms / 1000f;
		this.callback = callback;
	}

	@Override
	public void Update(float dt)
	{
		if (callback != null)
		{
			timeLeft -= dt;
			if (timeLeft <= 0)
			{
				// The callback is cleared before the call, so it may arm a new pause without that
				// pause being dropped.
				ItemCallback cb = callback;
				callback = null;
				cb.Event(0);
			}
		}
	}
}
