package com.synoza.Resources;

import com.synoza.Items.ResourceManager;

/**
 * The game's resources; the art made for a resW x resH screen is drawn in a baseW x baseH one.
 * Nothing loads before libGDX runs: each asset loads when the game first asks for it.
 */
public class GameResources extends ResourceManager
{
	public GameResources(int baseW, int baseH, int resW, int resH)
	{
		scale = Math.min((float) baseW / resW, (float) baseH / resH);
	}
}
