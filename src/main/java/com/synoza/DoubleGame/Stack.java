package com.synoza.DoubleGame;

import java.util.Random;

/**
 * The deck of the risk game. A card's number is its index among the card sprites: suit * 13 +
 * rank, rank 0 (two) to 12 (ace).
 */
public class Stack
{
	private static final int CARDS_NUM = 52;
	private static final int RANKS_NUM = 13;

	private static int[] cards = new int[CARDS_NUM];
	private static int next = CARDS_NUM;
	private static Random random = new Random();

	public static void RandomizeCards()
	{
		for (int i = 0; i < CARDS_NUM; i++)
			cards[i] = i;
		for (int i = CARDS_NUM - 1; i > 0; i--)
		{
			int j = random.nextInt(i + 1);
			int card = cards[i];
			cards[i] = cards[j];
			cards[j] = card;
		}
		next = 0;
	}

	/**
	 * Deals the next card; no card comes twice before the next shuffle.
	 */
	public static int GetNextRandomCard()
	{
		if (next >= CARDS_NUM)
			RandomizeCards();
		return cards[next++];
	}

	/**
	 * Negative when the player's card ranks higher, 0 for the same rank, positive when lower.
	 */
	public static int Compare(int dealerCard, int playerCard)
	{
		return dealerCard % RANKS_NUM - playerCard % RANKS_NUM;
	}
}
