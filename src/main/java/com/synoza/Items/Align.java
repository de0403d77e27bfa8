package com.synoza.Items;

/**
 * Where a text or a number stands against its x: starting there, centred on it, or ending there.
 */
public enum Align
{
	LEFT, CENTER, RIGHT
}
