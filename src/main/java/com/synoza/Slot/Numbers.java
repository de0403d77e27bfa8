package com.synoza.Slot;

import com.synoza.Items.ItemsContainer;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.StaticItem;

/**
 * The markers of lines 1 to 9 beside the reels. They show the played lines, or after a spin the
 * winning ones.
 */
public class Numbers extends ItemsContainer
{
	private static final int LINES_NUM = 9;
	private static final float BLINK_INTERVAL = 0.15f;
	private static final int PLAYED_BLINKS = 6;
	private static final int PRIZE_BLINKS = 10;

	private SlotScene scene;
	private StaticItem[] markers = new StaticItem[LINES_NUM];
	private int currentLine = LINES_NUM;
	private int previousLine = LINES_NUM;
	private boolean[] prizeLines = new boolean[LINES_NUM + 1];
	private boolean showPrize = false;
	private int blinks = 0;
	private float blinkTime = 0;
	private boolean blinkOn = true;
	// Set while the winning lines blink; the scene is told when they end
	private boolean prizeBlink = false;

	public Numbers(ResourceManager resources, SlotScene scene)
	{
		this.scene = scene;
		for (int i = 0; i < LINES_NUM; i++)
		{
			markers[i] = new StaticItem(resources.GetSprite("line-number", i + 1));
			markers[i].y = (LINES_NUM - 1 - i) * 11;
			AddItem(markers[i]);
		}
		UpdateMarkers();
	}

	public int GetCurrentLine()
	{
		return currentLine;
	}

	public boolean IsLineColored(int line)
	{
		return line >= 1 && line <= currentLine;
	}

	/**
	 * One more line, from 9 back to 1.
	 */
	public void ToggleLines()
	{
		// Only one step is remembered, so UndoToggle can undo just the last toggle.
		previousLine = currentLine;
		// Example: 9 % 9 + 1 = 1 and 4 % 9 + 1 = 5.
		currentLine = currentLine % LINES_NUM + 1;
		UpdateMarkers();
	}

	public void UndoToggle()
	{
		currentLine = previousLine;
		UpdateMarkers();
	}

	public void StartBlink()
	{
		HideLines();
		StartBlinking(PLAYED_BLINKS);
	}

	public void AddLineForShow(int line)
	{
		prizeLines[line] = true;
	}

	public void ResetLinesForShow()
	{
		for (int i = 0; i < prizeLines.length; i++)
			prizeLines[i] = false;
	}

	/**
	 * Blinks the winning lines, then lets the scene enable its buttons.
	 */
	public void ShowPrizeLines()
	{
		showPrize = true;
		prizeBlink = true;
		StartBlinking(PRIZE_BLINKS);
	}

	public void ShowPrizeLinesStatically()
	{
		ShowStill(true);
	}

	/**
	 * Back to showing the played lines.
	 */
	public void HideLines()
	{
		ShowStill(false);
	}

	private void ShowStill(boolean prize)
	{
		showPrize = prize;
		// Clearing prizeBlink here means a prize blink cut short by HideLines never calls the
		// scene back.
		prizeBlink = false;
		blinks = 0;
		blinkOn = true;
		UpdateMarkers();
	}

	private void StartBlinking(int times)
	{
		blinks = times;
		// Markers start hidden and the first toggle comes one interval later. So 6 blinks give
		// off, on, off, on, off, on over 0.9 s, and 10 blinks last 1.5 s.
		blinkTime = BLINK_INTERVAL;
		blinkOn = false;
		UpdateMarkers();
	}

	private void UpdateMarkers()
	{
		for (int i = 0; i < LINES_NUM; i++)
		{
			boolean shown = showPrize ? prizeLines[i + 1] : IsLineColored(i + 1);
			markers[i].visible = shown && blinkOn;
		}
	}

	@Override
	public void Update(float dt)
	{
		if (blinks <= 0)
			return;

		blinkTime -= dt;
		if (blinkTime <= 0)
		{
			// Adding the interval, rather than resetting the timer, keeps the rhythm when a frame
			// overshoots; a frame longer than one interval still toggles only once.
			blinkTime += BLINK_INTERVAL;
			blinkOn = !blinkOn;
			blinks--;
			// Both blink counts are even, so the last toggle would leave the markers hidden;
			// forcing them on leaves the lines shown.
			if (blinks == 0)
				blinkOn = true;
			UpdateMarkers();

			if (blinks == 0 && prizeBlink)
			{
				prizeBlink = false;
				scene.SetDoubleButton();
			}
		}
	}

	@Override
	public void SetPortrait()
	{
		x = 1;
		y = 157;
	}

	@Override
	public void SetLandscape()
	{
		x = 61;
		y = 97;
	}
}
