/*
 * Requests the daily bonus; the main menu passes null as the callback.
 */
package com.synoza.System;

import com.synoza.Items.ItemCallback;

public interface IDailyBonus {
	public void GetDailyBonus(ItemCallback callback);
}
