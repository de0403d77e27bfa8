/*
 * Long values stored under string keys, read with a fallback default.
 */
package com.synoza.System;

public interface IPreferences {
	public long GetLongParam(String key, long defaultValue);
	public void SetLongParam(String key, long value);
}
