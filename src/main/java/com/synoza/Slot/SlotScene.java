/*
 * Runs the slot-machine screen: it builds the reels, buttons, digit displays and figures, adds
 * them to the scene, and places them for each orientation. A spin starts in OnStartButtonClick,
 * which takes totalBet from credits, saves the credits and starts the reels. CheckStart clears the
 * round, Wins adds each winning line, and CheckFinish either starts a bonus after a timed pause or
 * restores the buttons. The win flag, totalBet and the winInfo and creditsInfo displays are shared
 * across these steps. A win is collected by pressing start again, which runs withdrawItem until
 * FinishWithdraw saves the credits and resets the round.
 */
package com.synoza.Slot;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.Game;
import com.synoza.Garage;
import com.synoza.Items.Align;
import com.synoza.Items.Animation;
import com.synoza.Items.ClickableItem;
import com.synoza.Items.DisabledClickableItem;
import com.synoza.Items.ItemCallback;
import com.synoza.Items.PauseItem;
import com.synoza.Items.PrizeItem;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.Scene;
import com.synoza.Items.StaticItem;
import com.synoza.Items.TextItem;
import com.synoza.Items.WithdrawItem;
import com.synoza.Resources.Animations;

public class SlotScene extends Scene
{
	public static final long CREDITS_DEFAULT_VALUE = 100;
	/**
	 * Key under which the credits balance is stored in Garage.preferences; SaveCredits and
	 * AddBonus both write it.
	 */
	public static final String CREDITS_PARAM = "credits";
	
	public Numbers numbers;

	private StaticItem background;
	/**
	 * Index 0 is the portrait sprite and index 1 the landscape one; SetPortrait and SetLandscape
	 * pick between them.
	 */
	private Sprite[] backgroundSprites = new Sprite[2];

	/**
	 * Same portrait and landscape indexing as backgroundSprites, used for winLabel.
	 */
	private Sprite [] winSprites = new Sprite[2];
	
	private Slot slot;
	private ClickableItem closeButton;
	private ClickableItem helpButton;
	private Bet bet = new Bet();
	/**
	 * Bet per line times the number of lines, recomputed by UpdateBetInfo; DeductCredits subtracts
	 * it and the bonus games receive it.
	 */
	private int totalBet = 0;
	private WithdrawItem withdrawItem;

	private DisabledClickableItem lineButton;
	private DisabledClickableItem betButton;
	private DisabledClickableItem doubleButton;
	private DisabledClickableItem startButton;
	private PauseItem pause = new PauseItem();
	private Man man;
	private Animation cat;
	/**
	 * Set by Wins, cleared by CheckStart and FinishWithdraw; while true, the start button collects
	 * the win instead of spinning.
	 */
	private boolean win = false;
	private Labels labels;
	Game game;
	private PrizeItem betInfo;

	private PrizeItem linePlayInfo;

	private PrizeItem winInfo;

	private PrizeItem creditsInfo;

	private SuperKeyPanel superKeyPanel;
	
	private StaticItem winLabel;

	
	private TextItem text;

	
	public SlotScene(ResourceManager resourceManager, Game game)
	{
		super(resourceManager);
		this.game = game;

		resources.GetFont("arial-black");
		
		betInfo = new PrizeItem(resources, "digit", Align.CENTER);
		linePlayInfo = new PrizeItem(resources, "digit", Align.CENTER);
		winInfo = new PrizeItem(resources, "digit", Align.RIGHT);
		creditsInfo = new PrizeItem(resources, "digit", Align.RIGHT);  
		
		text = new TextItem(resources, "f");
		
		// Init must run after the four PrizeItems exist, because it adds them to the scene and
		// hands creditsInfo and winInfo to the WithdrawItem.
		Init();
	}
	
	public void SetSuperKeyValue(int value)
	{
		superKeyPanel.SetValue(value);
	}
	
	public void SetCreditsValue(long value)
	{
		creditsInfo.SetValue(value);
	}

	public long GetCreditsValue() { return creditsInfo.GetValue(); }

	/**
	 * Replaces the shown win, while AddPrizeWin below adds to it; both play the man's smoke
	 * animation.
	 */
	public void SetPrizeWin(long prizeWin)
	{
		winInfo.SetValue(prizeWin);
		
		man.Smoke();
	}

	public void AddPrizeWin(long prizeWin)
	{
		winInfo.SetValue(winInfo.GetValue() + prizeWin);
		
		man.Smoke();
	}
	
	/**
	 * The prize is a multiplier of the per-line bet: with a bet of 5 and a prize of 10, winInfo
	 * grows by 50. The line is also queued for display.
	 */
	public void Wins(int line, int prize)
	{
		win = true;
		winInfo.Add(bet.GetCurrentBet() * prize);
		
		numbers.AddLineForShow(line);
	}
	
	private void Init()
	{
		backgroundSprites[0] = resources.GetSprite("slot-background-port");
		backgroundSprites[1] = resources.GetSprite("slot-background-land");
		
		winSprites[0] = resources.GetSprite("win-port");
		winSprites[1] = resources.GetSprite("win-land");
		
		// Both start without a sprite; SetPortrait or SetLandscape assigns one.
		background = new StaticItem(null);
		winLabel = new StaticItem(null);
		
		slot = new Slot(this.resources, this);
		
		StaticItem dlButton = new StaticItem(resources.GetSprite("line-button-disabled"));
		lineButton = new DisabledClickableItem(resources.GetSprite("line-button"), dlButton, new ItemCallback() 
		{
			public void Event(long param) 
			{
				// Changing the line count changes the total bet, so both displays are refreshed.
				numbers.StartBlink();
				UpdateBetInfo();
				UpdateLinePlayInfo();
			}
		});
		
		StaticItem dbButton = new StaticItem(resources.GetSprite("bet-button-disabled"));
		betButton = new DisabledClickableItem(resources.GetSprite("bet-button"), dbButton, new ItemCallback() 
		{
			public void Event(long param) 
			{
				resources.PlaySound("bet");
				// totalBet must be recomputed after the bet changes, or DeductCredits would
				// subtract the old total.
				bet.NextBet();
				UpdateBetInfo();
				UpdateLinePlayInfo();
			}
		});
		
		StaticItem ddButton = new StaticItem(resources.GetSprite("double-button-disabled"));
		doubleButton = new DisabledClickableItem(resources.GetSprite("double-button"), ddButton, new ItemCallback()
		{
			public void Event(long param) 
			{
				OnDoubleButtonClick();
			}
		});
		
		StaticItem dsButton = new StaticItem(resources.GetSprite("start-button-disabled"));
		startButton = new DisabledClickableItem(resources.GetSprite("start-button"), dsButton, new ItemCallback()
		{
			public void Event(long param) 
			{
				OnStartButtonClick();
			}
		});
		
		helpButton = new ClickableItem(resources.GetSprite("help-button"), new ItemCallback()
		{
			public void Event(long param) 
			{
				Garage.root.GoToHelp(0);
			}
		});
		
		closeButton = new ClickableItem(resources.GetSprite("close-button"), new ItemCallback()
		{
			public void Event(long param) 
			{
				 game.GoToMainMenu();
			}
		});
		
		numbers = new Numbers(resources, this);
		
		
		// Gets the credits and win displays to move value between them, and calls FinishWithdraw
		// when it is done.
		withdrawItem = new WithdrawItem(new ItemCallback()
		{
			public void Event(long param) 
			{
				FinishWithdraw();
			}
		}, creditsInfo, winInfo);
		
		man = new Man(resources);
		
		cat = new Animation(resources.GetAnimation(Animations.CAT_SLEEP));
		
		labels = new Labels(resources);
		
		superKeyPanel = new SuperKeyPanel(resources);

		AddItem(slot);
		AddItem(background);
		AddItem(numbers);
		AddItem(lineButton);
		AddItem(betButton);
		AddItem(doubleButton);
		AddItem(startButton);
		AddItem(helpButton);
		AddItem(closeButton);
		
		AddItem(betInfo);
		AddItem(linePlayInfo);

		AddItem(winLabel);
		AddItem(winInfo);
		AddItem(creditsInfo);

		AddItem(man);
		AddItem(cat);
		
		AddItem(labels);
		AddItem(superKeyPanel);

		// text, withdrawItem and pause go straight into items instead of through AddItem.
		items.add(text);
		text.SetScale(0.75f);
		text.SetFontHeight(60);
		text.y = 350;
		
		items.add(withdrawItem);
		
		items.add(pause);
		
		// Starting state: every button usable except double, since there is no win yet.
		SetAllButtonsToReady();
		
		UpdateBetInfo();
		UpdateLinePlayInfo();
		
		SetWinInfoVisibility(false);
		
		winInfo.SetValue(0);
		
		// Two more callbacks on the line button, one toggling lines and one undoing the toggle;
		// DisabledClickableItem decides which event fires each.
		lineButton.SetListeners(new ItemCallback()
		{
			public void Event(long param) 
			{
				numbers.ToggleLines();
			}
		}, new ItemCallback()
		{
			public void Event(long param) 
			{
				numbers.UndoToggle();
			}
		});
		
		// The credits display starts at 300; SetCreditsValue can replace it later.
		SetCreditsValue(300);
		
		cat.SetFPS(3);
		cat.Play();
	}
	
	private void SetWinInfoVisibility(boolean bVisible)
	{
		winInfo.visible = bVisible;
		winLabel.visible = bVisible;
	}
	
	private void OnDoubleButtonClick()
	{
		game.GoToDoubleGame(winInfo.GetValue());
	}
	
	public void ShowLines()
	{
		numbers.visible = true;
	}
	
	public void HideLines()
	{
		numbers.visible = false;
	}
	
	
	/**
	 * Double stays disabled because it only makes sense once SetDoubleButton sees a win.
	 */
	private void SetAllButtonsToReady()
	{
		startButton.Enable();
		betButton.Enable();
		lineButton.Enable();
		doubleButton.Disable();
		closeButton.Enable();
		helpButton.Enable();
	}
	
	private void DisableAllButtons()
	{
		startButton.Disable();
		betButton.Disable();
		lineButton.Disable();
		doubleButton.Disable();
		closeButton.Disable();
		helpButton.Disable();
	}
		
	/**
	 * Acts only after a win. Start stays enabled so a press collects the win, and bet and line are
	 * locked so totalBet cannot change. The close button is left as it was.
	 */
	public void SetDoubleButton()
	{
		if (win)
		{
			startButton.Enable();
			betButton.Disable();
			lineButton.Disable();
			doubleButton.Enable();
			helpButton.Enable();
		}
	}
	

	
	private void ShowNotEnoughCreditsDialog()
	{
		
	}
	
	private void SaveCredits()
	{
		Garage.preferences.SetLongParam(CREDITS_PARAM, creditsInfo.GetValue() );
	}
	
	
	/**
	 * Runs when the withdraw item finishes. It stops the money sound, re-enables the buttons,
	 * clears the win flag and amount, hides the win display and shows the line count again.
	 */
	private void FinishWithdraw()
	{
		SaveCredits();
		
		resources.StopSound("money");
		
		SetAllButtonsToReady();
		win = false;
		winInfo.SetValue(0);
		UpdateCreditsInfo();
		
		SetWinInfoVisibility(false);
		linePlayInfo.visible = true;
	}
	
	/**
	 * All buttons are disabled so nothing changes while the win is moved into credits; the money
	 * sound plays only for a positive win.
	 */
	public void StartWithdraw()
	{
		DisableAllButtons();
		winLabel.visible = true;
		winInfo.visible = true;
		
		withdrawItem.StartWithdraw();
		
		if(winInfo.GetValue() > 0) resources.PlaySound("money");
	}


	/**
	 * With credits 20 and totalBet 25, 20 − 25 < 0 returns false and credits stay 20. With credits
	 * 25 and totalBet 25 the result is 0, which is allowed.
	 */
	private boolean DeductCredits()
	{
		boolean out = true;
		if (creditsInfo.GetValue() - totalBet < 0) 
		{
			out = false;
		}
		else 
		{
			creditsInfo.SetValue( creditsInfo.GetValue() - totalBet );
		}
	
		return out;
	}
	
	private void OnStartButtonClick()
	{
		numbers.HideLines();
		
		// A pending win turns this press into a collection, with no new bet.
		if (win) 
		{
			StartWithdraw();
		}
		else
		{
			if (DeductCredits())
			{
				// Credits are stored right after the bet is taken, before the reels spin.
				SaveCredits();
				
				DisableAllButtons();
				slot.StartRotation();	
				
				Garage.dialogs.ShowAdMobBanner();
				
				UpdateCreditsInfo();
			}
			else
			{
				// Yes opens the products list; no has a null callback.
				Garage.dialogs.ShowYesNoDialog("Don’t have enough credits to make a bet? Would you like to fund your account?", new ItemCallback()
				{
					public void Event(long param)
					{
						Garage.market.StartProductsList();
					}
				}, null);
	    	}
		}
	}

	/**
	 * Clears the previous round, so the Wins calls that follow add up a new total and line set.
	 */
	public void CheckStart()
	{
		win = false;
		numbers.ResetLinesForShow();
	}
	
	/**
	 * A box bonus takes priority over locks. Three or more locks start the lock bonus, and one or
	 * two add to the super key. Only the plain branch checks win: without a win it restores the
	 * buttons, and with a win it leaves them disabled from the spin.
	 */
	public void CheckFinish()
	{
		Garage.dialogs.HideAdMobBanner();
		
		if (win) 
		{
			SetWinInfoVisibility(true);
			linePlayInfo.visible = false;
		}
		
		// Проверка бонусов
		if (slot.CheckBoxBonusSymbols())
		{
			// 3 коробки - бонус
			ProcessBoxBonus();
		}
		else if (slot.CheckLockBonusSymbols())	
		{
			if (slot.GetLockBonusSymbolsNum() >= 3)
			{
				// 3-5 замков - бонус
				ProcessLockBonus();
			}
			else
			{
				// 1-2 замка - увеличиваем значение супер-ключа
				ProcessSuperKey();
			}
		}
		else
		{
			// Нет специальных комбинаций...
			
			numbers.ShowPrizeLines();
			
			// А есть ли победа вообще?
			if (!win)
			{
				SetAllButtonsToReady();
			}
			else
			{
				man.Cheers();
			}
		}
	}
	
	/**
	 * After the pause, AfterBoxSymbolDancing stops the dancing and opens the box bonus game with
	 * totalBet.
	 */
	private void ProcessBoxBonus()
    {
		numbers.ShowPrizeLinesStatically();
		
		resources.PlaySound("box-bonus");
		
		man.Cheers();
		
		slot.StartBoxSymbolsDancing();
    	
    	pause.Pause(3700, new ItemCallback()
		{
			public void Event(long param) 
			{
				AfterBoxSymbolDancing();
			}
		});
    }
	
	private void ProcessLockBonus()
	{
		numbers.ShowPrizeLinesStatically();
		
		resources.PlaySound("lock-rotate");
		
		man.Cheers();
		
		slot.StartLockSymbolsDancing();
    	
    	pause.Pause(3000, new ItemCallback()
		{
			public void Event(long param) 
			{
				AfterLockSymbolDancing();
				// The lock bonus game gets the total bet and whether the super key is full.
				game.GoToLockBonusGame(totalBet, superKeyPanel.IsFull());
			}
		});
	}
	
	private void ProcessSuperKey()
	{
		numbers.ShowPrizeLinesStatically();
		
		man.Cheers();
		
		slot.StartLockSymbolsDancing();
    	
    	// SuperKeyPanel caps the value at 9, so repeated increments stop there; the stored value
    	// follows it.
    	superKeyPanel.IncValue();
    	Garage.preferences.SetLongParam("super_key", superKeyPanel.GetValue());
    	
    	resources.PlaySound("super-key");
    	
    	pause.Pause(3000, new ItemCallback()
		{
			public void Event(long param) 
			{
				AfterLockSymbolDancing();
				SetAllButtonsToReady();
			}
		});
	}
	
	/**
	 * Adds the bonus and stores both the new balance and the time in whole seconds since the epoch
	 * (currentTimeMillis / 1000).
	 */
	public void AddBonus(int bonusSize)
	{
		creditsInfo.SetValue(creditsInfo.GetValue() + bonusSize);
		Garage.preferences.SetLongParam(CREDITS_PARAM, creditsInfo.GetValue());
		Garage.preferences.SetLongParam("bonus_time", System.currentTimeMillis() / 1000);
	}
	
	private void AfterBoxSymbolDancing()
    {
    	slot.StopBoxSymbolsDancing();
    	
    	game.GoToBoxBonusGame(totalBet);
    }
	
	private void AfterLockSymbolDancing()
	{
		slot.StopLockSymbolsDancing();
	}
	

	
	private void UpdateCreditsInfo()
	{
	}
	private void UpdateBetInfo()
	{
		// With a bet of 5 and 10 lines, totalBet becomes 50.
		totalBet = bet.GetCurrentBet() * numbers.GetCurrentLine();
		betInfo.SetValue(totalBet);
	}
	
	private void UpdateLinePlayInfo()
	{
		linePlayInfo.SetValue(numbers.GetCurrentLine());
	}
	


	
	/**
	 * Resets only when full at 9, both on the panel and in storage.
	 */
	public void ResetSuperKey()
	{
		if (superKeyPanel.IsFull()) 
		{
			superKeyPanel.SetValue(0);
			Garage.preferences.SetLongParam("super_key", 0);
		}
	}
	
	
	
	
	/**
	 * Uses sprite index 0 and places every item for portrait. Positions that depend on sprite
	 * widths come after the SetSprite calls.
	 */
	public void SetPortrait()
	{
		super.SetPortrait();
		
		background.SetSprite(backgroundSprites[0]);
		
		winLabel.SetSprite(winSprites[0]);
		winLabel.x = 63;
		winLabel.y = 334;
		
		// Depends on winLabel's new sprite width, so it must follow SetSprite.
		winInfo.x = winLabel.x + winLabel.GetWidth();
		winInfo.y = winLabel.y;

		background.y = 6;

		creditsInfo.x = winInfo.x;
		// Anchored above y = 349 with a 30 gap: for a height of 20, y = 299.
		creditsInfo.y = 349 - creditsInfo.GetHeight() - 30;
		
		betInfo.x = 206;
		betInfo.y = 87;
		
		linePlayInfo.x = 94;
		linePlayInfo.y = betInfo.y;
		
		helpButton.x = 7;
		helpButton.y = 315;
		
		// Keeps a 7-unit margin from the right edge of the background sprite set above.
		closeButton.x = background.GetWidth() - closeButton.GetWidth() - 7;
		closeButton.y = helpButton.y;
		
		slot.x = 17;
		slot.y = 153;
		
		lineButton.x = 11;
		lineButton.y = 21;
		
		// The four buttons are chained left to right with 3-unit gaps, starting at lineButton.
		betButton.x = lineButton.x + lineButton.GetWidth() + 3;
		betButton.y = lineButton.y;
		
		doubleButton.x = betButton.x + betButton.GetWidth() + 3;
		doubleButton.y = betButton.y;
		
		startButton.x = doubleButton.x + doubleButton.GetWidth() + 3;
		startButton.y = doubleButton.y;
		
		
		man.x = 50;
		man.y = 120;
		
		cat.x = 0;
		cat.y = 122;
		
		labels.x = 160;
		labels.y = 121;
		
		superKeyPanel.x = 165;
		superKeyPanel.y = 127;
	}
	
	/**
	 * Uses sprite index 1 and places every item for landscape, with the same button chain and
	 * right-anchored close button.
	 */
	public void SetLandscape()
	{
		super.SetLandscape();
		
		background.SetSprite(backgroundSprites[1]);
		background.y = 0;
		
		winLabel.SetSprite(winSprites[1]);
		winLabel.x = 6;
		winLabel.y = 24;
		
		slot.x = 77;
		slot.y = 93;
		
		lineButton.x = 130;
		lineButton.y = 9;
		
		betButton.x = lineButton.x + lineButton.GetWidth() + 3;
		betButton.y = lineButton.y;
		
		doubleButton.x = betButton.x + betButton.GetWidth() + 3;
		doubleButton.y = betButton.y;
		
		startButton.x = doubleButton.x + doubleButton.GetWidth() + 3;
		startButton.y = doubleButton.y;
		
		helpButton.x = 2;
		helpButton.y = 196;
		
		closeButton.x = background.GetWidth() - closeButton.GetWidth() - 2;
		closeButton.y = helpButton.y;
		
		betInfo.x = 96;
		betInfo.y = 10;
		
		linePlayInfo.x = betInfo.x;
		linePlayInfo.y = 25;
		
		creditsInfo.x = 115;
		creditsInfo.y = 40;
		
		winInfo.x = creditsInfo.x;
		winInfo.y = linePlayInfo.y;
		
		man.x = 110;
		man.y = 60;
		
		cat.x = 60;
		cat.y = 62;
		
		labels.x = 220;
		labels.y = 61;
		
		superKeyPanel.x = 225;
		superKeyPanel.y = 67;
	}
}
