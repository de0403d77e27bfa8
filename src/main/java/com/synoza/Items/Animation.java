package com.synoza.Items;

import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * Plays its frames at the set rate. Without an end callback it loops; after SetEndCallback(true,
 * callback) it stops on the last frame and then calls the callback, if any.
 */
public class Animation extends StaticItem
{
	private Sprite[] frames;
	private int frame = 0;
	private float fps = 10;
	private float time = 0;
	private boolean playing = true;
	private boolean stopAtEnd = false;
	private ItemCallback endCallback;

	public Animation(Sprite[] frames)
	{
		super(null);
		SetNewAnimation(frames);
	}

	public void SetFPS(float fps)
	{
		this.fps = fps;
	}

	public void Play()
	{
		playing = true;
	}

	/**
	 * Holds the frame shown now.
	 */
	public void Stop()
	{
		playing = false;
	}

	public void Reset()
	{
		frame = 0;
		time = 0;
		SetSprite(frames == null || frames.length == 0 ? null : frames[0]);
	}

	/**
	 * Plays the new frames from the first; the end callback stays as it was set.
	 */
	public void SetNewAnimation(Sprite[] frames)
	{
		this.frames = frames;
		playing = true;
		Reset();
	}

	public void SetEndCallback(boolean stopAtEnd, ItemCallback callback)
	{
		this.stopAtEnd = stopAtEnd;
		endCallback = callback;
	}

	@Override
	public void Update(float dt)
	{
		if (!playing || frames == null || frames.length == 0 || fps <= 0)
			return;

		time += dt;
		while (playing && time >= 1 / fps)
		{
			time -= 1 / fps;
			if (frame + 1 < frames.length)
			{
				SetSprite(frames[++frame]);
			}
			else if (stopAtEnd)
			{
				// The callback may start another animation at once.
				playing = false;
				if (endCallback != null)
					endCallback.Event(0);
			}
			else
			{
				Reset();
			}
		}
	}
}
