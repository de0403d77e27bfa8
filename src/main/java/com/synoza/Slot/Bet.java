package com.synoza.Slot;

/**
 * The bet per line.
 */
public class Bet
{
	private static final int[] BETS = { 1, 2, 3, 4, 5, 10, 15, 20, 25 };
	private int current = 0;

	public int GetCurrentBet()
	{
		return BETS[current];
	}

	/**
	 * Steps up to the highest bet, then back to the lowest.
	 */
	public void NextBet()
	{
		current = (current + 1) % BETS.length;
	}
}
