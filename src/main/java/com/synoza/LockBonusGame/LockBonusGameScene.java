/*
 * Runs a five-step lock round. At each step the player picks the left or right case, the logic
 * supplies a prize, and that case animates open. A positive prize opens the current lock and
 * advances to the next step; zero or less ends the round through a withdraw. Opening all five
 * locks sets openGarage, so after the withdraw the garage opens on a car prize, which is withdrawn
 * too. The lockButtons flag blocks picks while animations run, and the super key opens one lock
 * per round.
 */
package com.synoza.LockBonusGame;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.BoxBonusGame.BonusGameLogic;
import com.synoza.Game;
import com.synoza.Garage;
import com.synoza.Items.Align;
import com.synoza.Items.ClickableItem;
import com.synoza.Items.DisabledClickableItem;
import com.synoza.Items.ItemCallback;
import com.synoza.Items.ItemsContainer;
import com.synoza.Items.PauseItem;
import com.synoza.Items.PrizeItem;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.Scene;
import com.synoza.Items.StaticItem;
import com.synoza.Items.WithdrawItem;

import java.util.Random;

public class LockBonusGameScene extends Scene implements KeyCase.AfterOpenCallback, Lock.AfterOpenCallback {

	/**
	 * Five locks, each with a left case [0] and a right case [1].
	 */
	private final int LOCKS_NUM = 5;

	private ItemsContainer fg;
	private GarageDoor garageDoor;
	private PauseItem pauseItem;
	private PrizeItem carPrize;

	private WithdrawItem withdrawItem;
	private WithdrawItem carWithdrawItem;

	/**
	 * Index 0 holds the portrait background and index 1 the landscape one.
	 */
	private Sprite[] backgroundSprites = new Sprite[2];

	private StaticItem background;
	private PrizeItem inputWinInfo;
	private PrizeItem prizeWinInfo;
	private ClickableItem helpButton;
	private ClickableItem leftArrow;
	private ClickableItem rightArrow;
	private ClickableItem superKeyButton;
	private StaticItem superKeyLabel;

	private BonusGameLogic logic;

	private Game game;

	private Lock locks[] = new Lock[LOCKS_NUM];
	private KeyCase keyCases[][] = new KeyCase[LOCKS_NUM][2];
	/**
	 * Index of the active lock row, from 0 to LOCKS_NUM; reaching LOCKS_NUM means every lock has
	 * opened.
	 */
	private int currentCase = 0;
	/**
	 * True from a pick until NextStep or StartGame clears it, so taps during animations are
	 * ignored.
	 */
	private boolean lockButtons = false;

	/**
	 * Set only when all locks have opened; it decides whether FinishWithdraw opens the garage or
	 * ends the game.
	 */
	private boolean openGarage = false;

	private ItemCallback afterOpenCallback;


	public LockBonusGameScene(ResourceManager resources, Game game)
	{
		super(resources);
		logic = new BonusGameLogic(LOCKS_NUM, true);
		this.game = game;

		Init();
	}

	/**
	 * Hands the prize to the game's slot scene without touching this round's state.
	 */
	public void GoToSlotScene(long prize){
       game.GoToSlotGameAndAddPrize(prize);
	}

	private void Init()
	{
		backgroundSprites[0] = resources.GetSprite("lock-bonus-back-port");
		backgroundSprites[1] = resources.GetSprite("lock-bonus-back-land");

		background = new StaticItem(null);
		inputWinInfo = new PrizeItem(resources, "digit", Align.CENTER);
		prizeWinInfo = new PrizeItem(resources, "digit", Align.CENTER);

		helpButton = new ClickableItem(resources.GetSprite("help-button"), new ItemCallback() {
			@Override
			public void Event(long param)
			{
				Garage.root.GoToHelp(14);
			}
		});

		leftArrow = new ClickableItem(resources.GetSprite("left-arrow-button"), new ItemCallback() {
			@Override
			public void Event(long param)
			{
				OnLeftArrow();
			}
		});

		rightArrow = new ClickableItem(resources.GetSprite("right-arrow-button"), new ItemCallback() {
			@Override
			public void Event(long param)
			{
				OnRightArrow();
			}
		});

		superKeyButton = new DisabledClickableItem(resources.GetSprite("super-key-button"), new StaticItem(resources.GetSprite("super-key-button-disabled")), new ItemCallback() {
			@Override
			public void Event(long param)
			{
				UseSuperKey();
			}
		});

		superKeyLabel = new StaticItem(resources.GetSprite("super-key-label"));

		garageDoor = new GarageDoor(resources);
		fg = new ItemsContainer();

		carPrize = new PrizeItem(resources, "digit", Align.CENTER);

		// Must be built before InitLocks, because InitLocks passes the lock prize items to this
		// withdraw item.
		withdrawItem = new WithdrawItem(new ItemCallback() {
			@Override
			public void Event(long param)
			{
				FinishWithdraw();
			}
		}, prizeWinInfo);

		// Both withdraw items feed prizeWinInfo; this one is given only the car prize, at the end
		// of Init.
		carWithdrawItem = new WithdrawItem(new ItemCallback() {
			@Override
			public void Event(long param)
			{
				FinishCarWithdraw();
			}
		}, prizeWinInfo);

		pauseItem = new PauseItem();

		AddItem(background);
		AddItem(carPrize);
		AddItem(garageDoor);
		AddItem(fg);
		fg.AddItem(superKeyLabel);
		AddItem(inputWinInfo);
		AddItem(prizeWinInfo);
		AddItem(helpButton);
		AddItem(leftArrow);
		AddItem(rightArrow);
		AddItem(superKeyButton);

		// Locks and cases are created after fg exists, because each is added into fg.
		InitLocks();
		InitCases();

		AddItem(withdrawItem);
		AddItem(carWithdrawItem);
		AddItem(pauseItem);

		// Starts a round during construction with an input win of 10 and the super key enabled.
		SetInputWin(10, true);
		carWithdrawItem.SetItems(new PrizeItem[]{carPrize});
	}

	private void OnLeftArrow()
	{
		if (!lockButtons)
		{
			// The logic decides the prize whichever side is picked. The other case's arrow and the
			// lock hint are hidden, and input stays locked until the case animation reports back.
			int nextPrize = logic.GetNextPrize();
			keyCases[currentCase][0].Open(nextPrize);
			keyCases[currentCase][1].HideArrow();
			locks[currentCase].HideFindAKey();
			lockButtons = true;
		}
	}

	private void OnRightArrow()
	{
		if (!lockButtons)
		{
			int nextPrize = logic.GetNextPrize();
			keyCases[currentCase][1].Open(nextPrize);
			keyCases[currentCase][0].HideArrow();
			locks[currentCase].HideFindAKey();
			lockButtons = true;
		}
	}

	private void UseSuperKey()
	{
		if (!lockButtons)
		{
			// -1 marks a super-key opening. The lock's end callback still reaches AfterLockOpen
			// and NextStep. Disabling the button allows one use per round.
			locks[currentCase].Open(-1);
			resources.PlaySound("lock-open");
			superKeyButton.Disable();
			superKeyLabel.visible = false;
			keyCases[currentCase][0].Hide();
			keyCases[currentCase][1].Hide();
			lockButtons = true;
		}
	}

	private void InitLocks()
	{
		PrizeItem pItems[] = new PrizeItem[locks.length];

		for (int i = 0; i < locks.length; i++)
		{
			locks[i] = new Lock(resources, this);
			fg.AddItem(locks[i]);
			pItems[i] = locks[i].GetPrizeItem();
		}

		// The withdraw item receives the lock prize items in row order.
		withdrawItem.SetItems(pItems);
	}

	private void InitCases()
	{
		for (int i = 0; i < keyCases.length; i++)
		{
			keyCases[i][0] = new KeyCase(resources, false, this);
			keyCases[i][1] = new KeyCase(resources, true, this);
			fg.AddItem(keyCases[i][0]);
			fg.AddItem(keyCases[i][1]);
		}
	}

	/**
	 * Stacks the locks in one column, each step units below the last. In portrait, AlignLocks(114,
	 * 168, 18) places them at y 168, 186, 204, 222 and 240.
	 */
	private void AlignLocks(float lx, float ly, float step)
	{
		for (int i = 0; i < locks.length; i++)
		{
			locks[i].x = lx;
			locks[i].y = ly;

			ly += step;
		}
	}

	/**
	 * Places each row's left case at lx and its right case xStep further along. In portrait,
	 * AlignCases(40, 173, 106, 18) gives x 40 and 146, with rows from y 173 to 245, each 5 units
	 * below its lock.
	 */
	private void AlignCases(float lx, float ly, float xStep, float yStep)
	{
		for (int i = 0; i < keyCases.length; i++)
		{
			keyCases[i][0].x = lx;
			keyCases[i][1].x = lx + xStep;

			keyCases[i][0].y = ly;
			keyCases[i][1].y = ly;

			ly += yStep;
		}
	}

	public void SetInputWin(int inputWin, boolean superKey)
	{
		inputWinInfo.SetValue(inputWin);
		prizeWinInfo.SetValue(0);
		// The input win is given to SetMult on the lock withdraw item only; the car prize is
		// scaled separately in FinishWithdraw.
		withdrawItem.SetMult(inputWin);
		StartGame(superKey);
	}

	private void StartGame(boolean superKey)
	{
		// Returns every lock, case, flag and the car prize to its start state; the super key is
		// offered only when superKey is true.
		logic.Reset(true);

		currentCase = 0;
		UpdateCases();
		carPrize.SetValue(0);
		carPrize.visible = false;
		lockButtons = false;

		openGarage = false;

		fg.visible = true;
		garageDoor.Close();

		for (int i = 0; i < locks.length; i++)
		{
			keyCases[i][0].ResetCase();
			keyCases[i][1].ResetCase();
			locks[i].ResetLock();
		}

		superKeyLabel.visible = superKey;
		if (superKey)
			superKeyButton.Enable();
		else
			superKeyButton.Disable();
	}

	private void FinishWithdraw()
	{
		if (openGarage)
		{
			// With no super-game prize, a random factor from 1 to 9 is used: nextInt(9) gives 0 to
			// 8, and 1 is added. With an input win of 10, a draw of 4 gives 50, and a super-game
			// prize of 3 gives 30.
			int prize = logic.GetSuperGamePrize();
			if (prize == 0)
			{
				carPrize.SetValue((new Random().nextInt(9) + 1) * inputWinInfo.GetValue());
			}
			else
			{
				carPrize.SetValue(prize * inputWinInfo.GetValue());
			}
			carPrize.visible = true;
			garageDoor.Open();
			// Hiding fg removes the locks, cases and super-key label while the door animates away.
			fg.visible = false;

			// The car withdraw starts only after a 1500 pause, in whatever unit PauseItem uses.
			pauseItem.Pause(1500, new ItemCallback() {
				@Override
				public void Event(long param)
				{
					carWithdrawItem.StartWithdraw();
				}
			});
		}
		else
		{
			EndGame();
		}
	}

	private void FinishCarWithdraw()
	{
		EndGame();
	}

	private void EndGame()
	{
		// Both endings lead here; after the pause, the collected prizeWinInfo value goes to the
		// slot game.
		pauseItem.Pause(1500, new ItemCallback() {
			@Override
			public void Event(long param)
			{
				game.GoToSlotGameAfterLockBonusGame(prizeWinInfo.GetValue());
			}
		});
	}

	/**
	 * Shows only the current row's cases and its hint; hints on other locks are hidden by Lock or
	 * by the pick handlers. When currentCase equals LOCKS_NUM, no row matches and every case is
	 * hidden.
	 */
	private void UpdateCases()
	{
		for (int i = 0; i < keyCases.length; i++)
		{
			if (i == currentCase)
			{
				keyCases[i][0].visible = true;
				keyCases[i][1].visible = true;
				locks[i].ShowFindAKey();
			}
			else
			{
				keyCases[i][0].visible = false;
				keyCases[i][1].visible = false;
			}
		}
	}


	@Override
	public void AfterCaseOpen(int prize)
	{
		// A positive prize opens the lock, whose end callback leads to NextStep. Otherwise the
		// round ends at once with the lock withdraw.
		if (prize > 0)
		{
			locks[currentCase].Open(prize);
			resources.PlaySound("lock-open");
		}
		else
		{
			withdrawItem.StartWithdraw();
		}
	}

	@Override
	public void AfterLockOpen()
	{
		NextStep();
	}

	private void NextStep()
	{
		// After the fifth lock, currentCase becomes 5. lockButtons stays true, so no further pick
		// is taken, and FinishWithdraw then runs the garage sequence.
		currentCase++;
		if (currentCase == LOCKS_NUM)
		{
			openGarage = true;
			withdrawItem.StartWithdraw();
		}
		else
		{
			lockButtons = false;
		}

		UpdateCases();
	}

	@Override
	public void SetPortrait()
	{
		background.SetSprite(backgroundSprites[0]);
		background.y = 5;

		inputWinInfo.x = 60;
		inputWinInfo.y = 72;
		prizeWinInfo.x = 180;
		prizeWinInfo.y = inputWinInfo.y;

		helpButton.x = 7;
		helpButton.y = 315;

		leftArrow.x = 19;
		leftArrow.y = 17;

		// The right arrow is placed from the super-key button's position, so these assignments
		// must run in this order; each gap is 11 units.
		superKeyButton.x = leftArrow.x + leftArrow.GetWidth() + 11;
		superKeyButton.y = leftArrow.y;

		rightArrow.x = superKeyButton.x + superKeyButton.GetWidth() + 11;
		rightArrow.y = superKeyButton.y;

		garageDoor.x = 0;
		garageDoor.y = 120;

		carPrize.x = 135;
		carPrize.y = 180;

		superKeyLabel.x = 210;
		superKeyLabel.y = 160;

		AlignLocks(114, 168, 18);
		AlignCases(40, 173, 106, 18);
	}

	@Override
	public void SetLandscape()
	{
		background.SetSprite(backgroundSprites[1]);
		background.y = 0;

		inputWinInfo.x = 37;
		inputWinInfo.y = 10;
		prizeWinInfo.x = 322;
		prizeWinInfo.y = inputWinInfo.y;

		helpButton.x = 2;
		helpButton.y = 199;

		leftArrow.x = 79;
		leftArrow.y = 10;

		superKeyButton.x = leftArrow.x + leftArrow.GetWidth() + 11;
		superKeyButton.y = leftArrow.y;

		rightArrow.x = superKeyButton.x + superKeyButton.GetWidth() + 11;
		rightArrow.y = superKeyButton.y;

		// The garage, car prize, super-key label, locks and cases all sit 60 units further right
		// and 60 units lower in y than in portrait, keeping their relative layout.
		garageDoor.x = 60;
		garageDoor.y = 60;

		carPrize.x = 195;
		carPrize.y = 120;

		superKeyLabel.x = 270;
		superKeyLabel.y = 100;

		AlignLocks(174, 108, 18);
		AlignCases(100, 113, 106, 18);
	}
}
