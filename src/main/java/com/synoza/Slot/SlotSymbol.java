/*
 * A reel symbol with no sprite of its own: it carries an integer bitmap and a symbolId from the
 * SYMBOL_ constants, where -1 means unknown.
 */
package com.synoza.Slot;

import com.synoza.Items.StaticItem;

public class SlotSymbol extends StaticItem
{
	public int bitmap = 0;
	
	// Номер символа
	public int symbolId = SYMBOL_UNKNOWN;
	
	public static int SYMBOL_UNKNOWN = -1;
	
	public static int SYMBOL_BOX = 0;
	public static int SYMBOL_LOCK = 1;
	public static int SYMBOL_PLUG = 2;
	public static int SYMBOL_OIL = 3;
	public static int SYMBOL_ACCUM = 4;
	public static int SYMBOL_JACK = 5;
	public static int SYMBOL_EXTING = 6;
	public static int SYMBOL_KEYS = 7;
	public static int SYMBOL_GARAGE = 8;
	
	/**
	 * Each char is one more than the matching SYMBOL_ id: box 0 → '1', lock 1 → '2', keys 7 → '8',
	 * garage 8 → '9'.
	 */
	public static char CHAR_BOX = '1';
	public static char CHAR_LOCK = '2';
	public static char CHAR_KEYS = '8';
	public static char CHAR_GARAGE = '9';
	
	public SlotSymbol()
	{
		super(null);
	}
}
