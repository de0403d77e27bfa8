/*
 * Shows the super-key counter as one of ten "super-key-panel" frames picked by value. SetValue
 * clamps to 0–9 and picks the frame. IncValue also starts a blink, which Update runs by switching
 * between the current and previous frame until it ends on the current one.
 */
package com.synoza.Slot;

import com.synoza.Items.ResourceManager;
import com.synoza.Items.StaticItem;

public class SuperKeyPanel extends StaticItem
{
	private ResourceManager resources;
	private int value; // 0 to 9

	private boolean blink = false;
	private float BLINK_INTERVAL = 0.1f;
	private float blinkInterval = BLINK_INTERVAL;
	private int BLINK_TIMES = 5;
	private int blinkTimes = BLINK_TIMES;
	private boolean bVisible = false; 
	
	public SuperKeyPanel(ResourceManager resourceManager)
	{
		super(null);
		resources = resourceManager;
		SetValue(0);
	}
	
	private void UpdateSprite()
	{
		if (value >= 0 && value <= 9)
		{
			SetSprite(resources.GetSprite("super-key-panel", value));
		}
	}
	
	public int GetValue()
	{
		return value;
	}
	
	public void ResetValue()
	{
		SetValue(0);
	}
	
	/**
	 * Clamps out-of-range input: 12 becomes 9 and −3 becomes 0.
	 */
	public void SetValue(int value)
	{
		if (value > 9) this.value = 9;
		else if (value < 0) this.value = 0;
		else this.value = value;
		
		UpdateSprite();
	}
	
	public void IncValue()
	{
		SetValue(value + 1);
		StartBlink();
	}
	
	public boolean IsFull()
	{
		return (value >= 9);
	}
	
	private void StartBlink()
	{
		blink = true;
		blinkInterval = BLINK_INTERVAL;
		blinkTimes = BLINK_TIMES;
		bVisible = false;
	}
	
	public void Update(float dt)
	{
		{
			super.Update(dt);
			
			if (blink)
			{
				blinkInterval -= dt;

				if (blinkInterval <= 0)
				{
					// Adding instead of resetting keeps the leftover time, so the blink rate does
					// not drift with uneven dt.
					blinkInterval += BLINK_INTERVAL;
					
					bVisible = !bVisible;
					
					// Показываем кадр в соответствии с состоянием флага видимости
					if (bVisible)
					{
						UpdateSprite();
					}
					else
					{
						// Lowers value briefly so UpdateSprite shows the previous frame, then
						// restores it. At value 0 the index is −1, so the sprite stays unchanged.
						int key = value;
						value--;
						UpdateSprite();
						value = key;
					}
					
					// После каждого включения видимости блинканий уменьшаем таймер
					if (bVisible)
					{
						// Counts only visible phases, so BLINK_TIMES of 5 gives five flashes.
						blinkTimes--;
						
						// Когда время вышло - завершаем блинкания
						if (blinkTimes <= 0)
						{
							blink = false;
							UpdateSprite();
						}
					}
				}
			}
		}
	}
}
