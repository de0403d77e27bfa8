/*
 * Holds a 5 x 3 grid of symbol items, each paired with a hidden animation item at the same spot.
 * StartRotation begins a spin. Update then scrolls each running reel by one row every
 * ROLL_INTERVAL and stops reel n at 1.0 + 0.3n seconds with three fresh random symbols. When every
 * reel has stopped, CheckLines passes the reels to LinePatterns as strings, between the scene's
 * CheckStart and CheckFinish. The dancing methods swap the matching symbols for their animation
 * and back.
 */
package com.synoza.Slot;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.Items.Animation;
import com.synoza.Items.ItemsContainer;
import com.synoza.Items.ResourceManager;
import com.synoza.Resources.Animations;

import java.util.Random;

/**
 * Five reels of three symbols. A spin rolls them and stops them one after another; then the lines
 * are scored through LinePatterns and the scene is told.
 */
public class Slot extends ItemsContainer
{
	private static final int REELS_NUM = 5;
	private static final int ROWS_NUM = 3;
	private static final int SYMBOLS_NUM = 9;
	private static final float STEP_X = 41;
	private static final float STEP_Y = 34;
	private static final float FIRST_STOP = 1.0f;
	private static final float NEXT_STOP = 0.3f;
	private static final float ROLL_INTERVAL = 0.05f;

	private ResourceManager resources;
	private SlotScene scene;
	private LinePatterns linePatterns = new LinePatterns();
	private Random random = new Random();
	/**
	 * The scrolling filler symbols come from this generator, so rolling never draws from the one
	 * that picks the final symbols.
	 */
	private Random rollRandom = new Random();
	// [reel][row], row 0 at the top
	private SlotSymbol[][] symbols = new SlotSymbol[REELS_NUM][ROWS_NUM];
	/**
	 * Uses the same [reel][row] layout as symbols; an entry is visible only while its symbol
	 * dances.
	 */
	private Animation[][] dancing = new Animation[REELS_NUM][ROWS_NUM];
	private boolean[] stopped = new boolean[REELS_NUM];
	private boolean rotating = false;
	private float time = 0;
	private float rollTime = 0;

	public Slot(ResourceManager resources, SlotScene scene)
	{
		this.resources = resources;
		this.scene = scene;

		for (int reel = 0; reel < REELS_NUM; reel++)
		{
			for (int row = 0; row < ROWS_NUM; row++)
			{
				symbols[reel][row] = new SlotSymbol();
				dancing[reel][row] = new Animation(null);
				// Example: reel 2 sits at x 82; row 0 has y 68 and row 2 has y 0, so row 0 is the
				// top one.
				symbols[reel][row].x = dancing[reel][row].x = reel * STEP_X;
				symbols[reel][row].y = dancing[reel][row].y = (ROWS_NUM - 1 - row) * STEP_Y;
				dancing[reel][row].visible = false;
				AddItem(symbols[reel][row]);
				AddItem(dancing[reel][row]);
				SetSymbol(reel, row, random.nextInt(SYMBOLS_NUM));
			}
		}
	}

	private void SetSymbol(int reel, int row, int symbolId)
	{
		symbols[reel][row].symbolId = symbolId;
		// Symbol ids 0 to 8 map to sprite indices 1 to 9.
		symbols[reel][row].SetSprite(resources.GetSprite("symbol", symbolId + 1));
	}

	public void StartRotation()
	{
		for (int reel = 0; reel < REELS_NUM; reel++)
			stopped[reel] = false;
		time = 0;
		rollTime = 0;
		rotating = true;
	}

	@Override
	public void Update(float dt)
	{
		super.Update(dt);

		if (!rotating)
			return;

		time += dt;
		rollTime += dt;
		// The timer resets to 0 instead of subtracting, so any overshoot is dropped and a reel
		// moves at most one row per frame.
		boolean roll = rollTime >= ROLL_INTERVAL;
		if (roll)
			rollTime = 0;

		boolean allStopped = true;
		for (int reel = 0; reel < REELS_NUM; reel++)
		{
			if (stopped[reel])
				continue;

			// Example: reel 0 stops once time reaches 1.0 and reel 4 at 2.2. The symbols shown at
			// the stop are new random ones, not the scrolled ones.
			if (time >= FIRST_STOP + reel * NEXT_STOP)
			{
				for (int row = 0; row < ROWS_NUM; row++)
					SetSymbol(reel, row, random.nextInt(SYMBOLS_NUM));
				stopped[reel] = true;
			}
			else
			{
				allStopped = false;
				if (roll)
				{
					// The symbols move down a row and a new one comes in at the top.
					for (int row = ROWS_NUM - 1; row > 0; row--)
						SetSymbol(reel, row, symbols[reel][row - 1].symbolId);
					SetSymbol(reel, 0, rollRandom.nextInt(SYMBOLS_NUM));
				}
			}
		}

		// This is true on the same frame the last reel stops, because stopping a reel does not
		// clear allStopped.
		if (allStopped)
		{
			rotating = false;
			CheckLines();
		}
	}

	private void CheckLines()
	{
		// The scene hears CheckStart before scoring and CheckFinish after it, and Check reports to
		// the scene in between.
		scene.CheckStart();

		linePatterns.Reset();
		for (int reel = 0; reel < REELS_NUM; reel++)
		{
			StringBuilder wheel = new StringBuilder();
			for (int row = 0; row < ROWS_NUM; row++)
				wheel.append((char) ('1' + symbols[reel][row].symbolId));
			linePatterns.Add(wheel.toString());
		}
		linePatterns.Check(scene);

		scene.CheckFinish();
	}

	public boolean CheckBoxBonusSymbols()
	{
		return linePatterns.CheckFirstBonusSymbols();
	}

	public boolean CheckLockBonusSymbols()
	{
		return linePatterns.CheckSecondBonusSymbols();
	}

	public int GetLockBonusSymbolsNum()
	{
		return linePatterns.GetSecondBonusSymbolsNum();
	}

	public void StartBoxSymbolsDancing()
	{
		StartDancing(SlotSymbol.SYMBOL_BOX, resources.GetAnimation(Animations.DANCING_BOX));
	}

	public void StopBoxSymbolsDancing()
	{
		StopDancing();
	}

	public void StartLockSymbolsDancing()
	{
		StartDancing(SlotSymbol.SYMBOL_LOCK, resources.GetAnimation(Animations.DANCING_LOCK));
	}

	public void StopLockSymbolsDancing()
	{
		StopDancing();
	}

	private void StartDancing(int symbolId, Sprite[] frames)
	{
		for (int reel = 0; reel < REELS_NUM; reel++)
		{
			for (int row = 0; row < ROWS_NUM; row++)
			{
				if (symbols[reel][row].symbolId == symbolId)
				{
					// Matching is by symbol id alone, so every cell showing that symbol dances.
					dancing[reel][row].SetNewAnimation(frames);
					dancing[reel][row].visible = true;
					symbols[reel][row].visible = false;
				}
			}
		}
	}

	/**
	 * Resets every cell, not only the dancing ones, so the box and lock stop methods behave the
	 * same.
	 */
	private void StopDancing()
	{
		for (int reel = 0; reel < REELS_NUM; reel++)
		{
			for (int row = 0; row < ROWS_NUM; row++)
			{
				dancing[reel][row].visible = false;
				symbols[reel][row].visible = true;
			}
		}
	}
}
