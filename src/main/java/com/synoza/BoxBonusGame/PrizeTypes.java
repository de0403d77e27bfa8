/*
 * Integer prize codes that PrizeBox uses as animation indices: 1 to 5 plain, 6 to 8 tools, 9 no
 * prize.
 */
package com.synoza.BoxBonusGame;

public class PrizeTypes {
	public static final int GEAR = 1;
	public static final int TORCH = 2;
	public static final int JACK = 3;
	public static final int CLAW = 4;
	public static final int CLOCK = 5;
	public static final int COP = 9;
	public static final int WRENCH = 6;
	public static final int HAMMER = 7;
	public static final int SAW = 8;
}
