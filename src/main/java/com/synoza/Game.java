/*
 * Builds every screen once, all sharing one ResourceManager, and starts on the main menu. Scenes
 * move the player on through the GoTo methods, which hand the entering value to the target scene
 * and switch currentScene. Update and Draw run only the current scene. While help is shown it is
 * drawn over the scene and takes every touch in its place, but the scene keeps updating
 * underneath. Orientation changes reach every screen, shown or not, so each is already laid out
 * when switched to.
 */
package com.synoza;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.synoza.BoxBonusGame.BoxBonusGameScene;
import com.synoza.DoubleGame.DoubleGameScene;
import com.synoza.Help.Help;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.Scene;
import com.synoza.LockBonusGame.LockBonusGameScene;
import com.synoza.Slot.SlotScene;
import com.synoza.System.IDailyBonus;

/**
 * The root of the game: holds the screens, shows one of them and the help over it while open.
 */
public class Game
{
	public MainMenu mainMenu;
	public SlotScene slotGame;
	private DoubleGameScene doubleGame;
	private BoxBonusGameScene boxBonusGame;
	private LockBonusGameScene lockBonusGame;
	private Help help;
	private Scene currentScene;
	private boolean helpShown = false;

	public Game(ResourceManager resources, IDailyBonus dailyBonus)
	{
		mainMenu = new MainMenu(resources, this, dailyBonus);
		slotGame = new SlotScene(resources, this);
		doubleGame = new DoubleGameScene(resources, this);
		boxBonusGame = new BoxBonusGameScene(resources, this, Garage.preferences);
		lockBonusGame = new LockBonusGameScene(resources, this);
		help = new Help(resources);
		currentScene = mainMenu;
	}

	public void GoToMainMenu()
	{
		// The menu takes the credits the slot holds now, so its display follows play.
		mainMenu.SetCreditsValue(slotGame.GetCreditsValue());
		currentScene = mainMenu;
	}

	public void GoToSlotGame()
	{
		currentScene = slotGame;
	}

	/**
	 * Back from the risk game: the prize becomes the slot's win and is collected.
	 */
	public void GoToSlotGame(long prize)
	{
		currentScene = slotGame;
		slotGame.SetPrizeWin(prize);
		slotGame.StartWithdraw();
	}

	public void GoToDoubleGame(long win)
	{
		doubleGame.SetInputWin(win);
		currentScene = doubleGame;
	}

	public void GoToBoxBonusGame(int stake)
	{
		boxBonusGame.SetInputWin(stake);
		currentScene = boxBonusGame;
	}

	public void GoToLockBonusGame(int stake, boolean superKeyFull)
	{
		lockBonusGame.SetInputWin(stake, superKeyFull);
		currentScene = lockBonusGame;
	}

	/**
	 * Unlike GoToSlotGame(prize), this adds the prize to the slot's present win instead of
	 * replacing it.
	 */
	public void GoToSlotGameAndAddPrize(long prize)
	{
		currentScene = slotGame;
		slotGame.AddPrizeWin(prize);
		slotGame.StartWithdraw();
	}

	public void GoToSlotGameAfterLockBonusGame(long prize)
	{
		GoToSlotGameAndAddPrize(prize);
		// The super key starts again from 0 after a lock bonus game, once its prize is added.
		slotGame.ResetSuperKey();
	}

	public void GoToHelp(int page)
	{
		help.GoToPage(page);
		helpShown = true;
	}

	public void ExitFromHelp()
	{
		helpShown = false;
	}

	public void Update(float dt)
	{
		currentScene.Update(dt);
	}

	public void Draw(SpriteBatch batch)
	{
		currentScene.Draw(batch, 1, 0);
		if (helpShown)
			help.Draw(batch);
	}

	public void TouchDown(float x, float y)
	{
		if (helpShown)
			help.TouchDown(x, y);
		else
			currentScene.TouchDown(x, y);
	}

	public void TouchUp(float x, float y)
	{
		if (helpShown)
			help.TouchUp(x, y);
		else
			currentScene.TouchUp(x, y);
	}

	public void SetPortrait()
	{
		mainMenu.SetPortrait();
		slotGame.SetPortrait();
		doubleGame.SetPortrait();
		boxBonusGame.SetPortrait();
		lockBonusGame.SetPortrait();
		help.SetPortrait();
	}

	public void SetLandscape()
	{
		mainMenu.SetLandscape();
		slotGame.SetLandscape();
		doubleGame.SetLandscape();
		boxBonusGame.SetLandscape();
		lockBonusGame.SetLandscape();
		help.SetLandscape();
	}
}
