/*
 * Shows one bonus box: a closed-box explosion animation, then the animation for the prize type it
 * picks, then a call back to its owner. Open picks a type with GetRandomPrize. A positive total
 * plays the explosion first and shows the number when it ends. A total of 0 or less goes straight
 * to COP with the number hidden. The number shown is the total less 2, 3 or 4 for a tool type.
 */
package com.synoza.BoxBonusGame;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.Items.Align;
import com.synoza.Items.Animation;
import com.synoza.Items.ItemCallback;
import com.synoza.Items.ItemsContainer;
import com.synoza.Items.PrizeItem;
import com.synoza.Items.ResourceManager;
import com.synoza.Resources.Animations;

import java.util.ArrayList;
import java.util.Random;

public class PrizeBox extends ItemsContainer {
	
	public interface PrizeBoxEndAnimation {
		public void EndAnimation(int prize);
	}
	  
	/**
	 * Indexed by PrizeTypes value, so COP at 9 uses the ninth prize animation.
	 */
	private ArrayList<Sprite[]> prizes = new ArrayList<Sprite[]>();
	/**
	 * Set only in SetPrize, so IsOpen stays false while the explosion plays.
	 */
	private boolean opened = false;
	private PrizeBoxEndAnimation endAnimationCallback;
	private Animation anim;
	private PrizeItem prizeItem;
	
	public PrizeBox(ResourceManager resources, PrizeBoxEndAnimation endAnimationCallback) {
		
		this.endAnimationCallback = endAnimationCallback;
		
		// Init animations (index = prize type, 0 = closed box)
		prizes.add(0, resources.GetAnimation(Animations.BOX_EXPLOSION));
		prizes.add(1, resources.GetAnimation(Animations.BOX_PRIZE_1));
		prizes.add(2, resources.GetAnimation(Animations.BOX_PRIZE_2));
		prizes.add(3, resources.GetAnimation(Animations.BOX_PRIZE_3));
		prizes.add(4, resources.GetAnimation(Animations.BOX_PRIZE_4));
		prizes.add(5, resources.GetAnimation(Animations.BOX_PRIZE_5));
		prizes.add(6, resources.GetAnimation(Animations.BOX_PRIZE_6));
		prizes.add(7, resources.GetAnimation(Animations.BOX_PRIZE_7));
		prizes.add(8, resources.GetAnimation(Animations.BOX_PRIZE_8));
		prizes.add(9, resources.GetAnimation(Animations.BOX_PRIZE_9));
		
		anim = new Animation(null);
		prizeItem = new PrizeItem(resources, "digit", Align.CENTER);
		prizeItem.x = 30;
		prizeItem.y = 31;
		
		
		AddItem(anim);
		AddItem(prizeItem);
		
		ResetBox();
	}
	
	/**
	 * Puts back the stopped explosion animation and hides and clears the number for a new round.
	 */
	public void ResetBox() {
		anim.SetNewAnimation(prizes.get(0));
		anim.SetFPS(10);
		anim.Stop();
		
		opened = false;
		
		prizeItem.visible = false;
		prizeItem.SetValue(0);
	}
	
	private int GetRandomPrize(int totalPrize) {
		if (totalPrize > 0) {
			// Totals above 5 give types 1 to 5 one time in five and a tool type, 6 to 8,
			// otherwise; totals 1 to 5 always give 1 to 5.
			if (totalPrize > 5)	{ 
				if (new Random().nextDouble() < 0.2)
					return new Random().nextInt(5) + 1;
				else
					return new Random().nextInt(3) + 6;
			}
			else
			{
				return new Random().nextInt(5) + 1;
			}
		}
		else
		{
			return PrizeTypes.COP;
		}
	}
	
	/**
	 * Types other than the three tools subtract nothing.
	 */
	private int PrizeToSub(int prize) {
		int res = 0;
		
		switch (prize) {
		case PrizeTypes.WRENCH:	res = 2; break;
		case PrizeTypes.HAMMER:	res = 3; break;
		case PrizeTypes.SAW: 	res = 4; break;
		}
		
		return res;
	}
	
	public void Open(int totalPrize) {
		
		final int prize = GetRandomPrize(totalPrize);
		// A total of 12 with HAMMER shows 9.
		prizeItem.SetValue(totalPrize - PrizeToSub(prize));
		
		// Valueble prize
		if (prize >= 1 && prize <= 8) {
			
			// Set valuable image
			anim.SetEndCallback(true, new ItemCallback() {
				// When the explosion ends, the box switches to its prize animation and shows its
				// number.
				public void Event(long p) { SetPrize(prize); prizeItem.visible = true;}
			});
			anim.Play();
			
		} else if (prize == PrizeTypes.COP) { // No prize
			// COP skips the explosion and leaves the number hidden.
			SetPrize(prize);
		} 
	}
	
	private void SetPrize(final int prize) {
		opened = true;
		anim.SetNewAnimation(prizes.get(prize));
		anim.SetEndCallback(true, new ItemCallback() {
			// The owner hears of the prize only when the prize animation ends.
			public void Event(long p) { endAnimationCallback.EndAnimation(prize); }
		});
	}
	
	public boolean IsOpen() {
		return opened;
	}
	
	public PrizeItem GetPrizeItem() {
		return prizeItem;
	}
}
