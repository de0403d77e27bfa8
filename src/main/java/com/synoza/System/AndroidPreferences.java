/*
 * Keeps long values in Android shared preferences under string keys. Every write is committed at
 * once, and a missing key reads as the given default.
 */
package com.synoza.System;

import android.content.SharedPreferences;

public class AndroidPreferences implements IPreferences {
	private SharedPreferences preferences;

	public AndroidPreferences(SharedPreferences preferences) {
		this.preferences = preferences;
	}

	@Override
	public long GetLongParam(String key, long defaultValue) {
		return preferences.getLong(key, defaultValue);
	}

	@Override
	public void SetLongParam(String key, long value) {
		preferences.edit().putLong(key, value).commit();
	}
}
