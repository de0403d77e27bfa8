/*
 * Single-method callback that items call on an event, passing a long value.
 */
package com.synoza.Items;

public interface ItemCallback {
	public void Event(long param);
}
