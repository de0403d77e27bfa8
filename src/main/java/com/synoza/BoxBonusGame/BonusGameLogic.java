/*
 * Draws a random total and splits it into a per-box prize sequence that callers take one value at
 * a time. The constructor and Reset both run InitPrizes to refill the array. GetNextPrize hands
 * the values out in order and returns 0 once they run out. In super mode a large total first gives
 * up 100 or 50 as the super-game prize.
 */
package com.synoza.BoxBonusGame;

import java.util.Random;

public class BonusGameLogic {
    private int[] prizes;
    private int nextPrize = 0;
    /**
     * Reset to 0 on every InitPrizes, so it stays 0 unless super mode applies.
     */
    private int superGame = 0;
    private int itemsNum = 0;
    
    public BonusGameLogic(int numItems, boolean isSuper) {
    	prizes = new int[numItems];
    	itemsNum = numItems;
    	
    	Reset(isSuper);
    }
    
    public void Reset(boolean isSuper) {
    	nextPrize = 0;
    	InitPrizes(isSuper);
    }
    
    public int GetSuperGamePrize() {
    	return superGame;
    }
    
    private void InitPrizes(boolean isSuper) {
    	Random rand = new Random();
    	boolean closed = true;
    	boolean superGameRecieved = false;
    	
    	// Get Magic number
    	int prizeNum = GetMagicNumber();
    	
    	superGame = 0;
    	
    	if (isSuper) {
    		// Only the rare high range of GetMagicNumber can reach 120; 57 to 70 is reachable from
    		// the common range.
    		if (prizeNum >= 120) {
    			superGame = 100;
    			superGameRecieved = true;
    			prizeNum -= superGame;
    			closed = false;
    		} else if (prizeNum >= 57) {
    			superGame = 50;
    			superGameRecieved = true;
    			prizeNum -= superGame;
    			closed = false;
    		}
    	}
    	
    	// Prepare prizes
    	for (int pos = 0; pos < itemsNum; pos++) {
    		// With 5 items and closed true, splitting happens only for pos 0 to 2. prizeNum
    		// greater than the slots left keeps win at 1 or more, so nextInt never gets 0.
    		if (prizeNum > itemsNum - pos &&
    			pos < itemsNum - 1 - (closed ? 1:0)) // Leave last positions for closed box + supergame prize
    		{
    			// Prize num to set
    			int win = prizeNum / (itemsNum - pos);
    			
    			// Add noise
    			if (superGame > 0) 
    				win += rand.nextInt(win); // *2
    			else
    				win += rand.nextInt(win * 3); // *4

    			// Limit max value
    			if (win > 25) win = 25;
    			
    			// Set next prize
    			prizes[pos] =  win;
    			// win can exceed what is left, for example a total of 40 gives 8 plus up to 23,
    			// capped at 25, so prizeNum may go negative and later slots get 0.
    			prizeNum -= win;
    		}
    		else if (prizeNum == 0 && superGameRecieved == true) {
    			// After a super-game prize, empty slots get 1 instead of 0.
    			prizes[pos] = 1;
    			prizeNum = 0;
    		}
    		else if (prizeNum <= 0) {
    			prizes[pos] = 0;
    			prizeNum = 0;
    		}
    		else {
    			// A small positive remainder goes whole into this slot and the rest get 0 or 1.
    			prizes[pos] = prizeNum;
    			prizeNum = 0;
    		}
    	}
    	
    }
    
    /**
     * Returns 0 once every slot has been taken.
     */
    public int GetNextPrize() {
    	int prize = 0;

    	if (nextPrize < prizes.length) {
    		prize = prizes[nextPrize];
    		nextPrize++;
    	}
    	
    	return prize;
    }
    
    // Get random number (magic number): usually below 71, rarely between 70 and 149
    private int GetMagicNumber() {
    	Random rand = new Random();
    	
    	double d = 0.001;
    	double bank = rand.nextDouble();
    	// About one draw in a thousand takes the high range.
    	if (bank > d)
    	{
    		return (int) (rand.nextDouble() * 71);
    	}
    	else
    	{
    		return (int) (70 + rand.nextDouble() * 80);
    	}
    }	
}
