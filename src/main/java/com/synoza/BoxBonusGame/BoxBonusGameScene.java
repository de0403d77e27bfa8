/*
 * Runs a five-box pick game on top of BonusGameLogic, which is always in non-super mode. The
 * arrows move a cursor among closed boxes, and select opens one with the next value from the
 * logic. The PrizeBox animates and calls EndAnimation. Tool prizes fill one of three progress bars
 * kept in Garage.preferences, and a full bar runs its own withdraw. A drawn 0, or every box open,
 * starts the main withdraw and then returns to the slot game with prizeWinInfo's value. The
 * cursor's visibility acts as an input lock while a box animates.
 */
package com.synoza.BoxBonusGame;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.Game;
import com.synoza.Garage;
import com.synoza.Items.Align;
import com.synoza.Items.ClickableItem;
import com.synoza.Items.ItemCallback;
import com.synoza.Items.PauseItem;
import com.synoza.Items.PrizeItem;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.Scene;
import com.synoza.Items.StaticItem;
import com.synoza.Items.WithdrawItem;
import com.synoza.System.IPreferences;

public class BoxBonusGameScene extends Scene implements PrizeBox.PrizeBoxEndAnimation {

	private Sprite[] backgroundSprites = new Sprite[2];
	private StaticItem background;
	/**
	 * Holds the value passed to SetInputWin; IncBar also uses it as the bar increment.
	 */
	private PrizeItem inputWinInfo;
	private ClickableItem leftArrow;
	private ClickableItem rightArrow;
	private ClickableItem selectButton;
	private ClickableItem helpButton;
	/**
	 * Given to both WithdrawItems, and its value is what FinishWithdraw sends to the slot game.
	 */
	private PrizeItem prizeWinInfo;
	
	private ProgressBar wrenchProgressBar;
	private ProgressBar hammerProgressBar;
	private ProgressBar sawProgressBar;
	/**
	 * Remembers which bar started the bar withdraw so FinishBarWithdraw can zero that bar.
	 */
	private ProgressBar currentWithdrawBar;

	private Game game;
	private StaticItem cursor;
	private IPreferences prefs;
	private WithdrawItem withdrawItem;
	private WithdrawItem barWithdrawItem;
	private PauseItem pauseItem;
	
	private final int BOXES_NUM = 5;
	private BonusGameLogic logic = new BonusGameLogic(BOXES_NUM, false);
	private PrizeBox[] boxes = new PrizeBox[BOXES_NUM];
	private int currentBox = 0;
	/**
	 * -1 before any box opens in a round, so NextStep does nothing until a value is drawn.
	 */
	private int nextPrize = -1;
	
	public void GoToSlotScene(long inputWin) {
    	game.GoToSlotGameAndAddPrize(inputWin);
	}

	public BoxBonusGameScene(ResourceManager resources, Game game, IPreferences prefs) {
		super(resources);
		
		this.game = game;
		this.prefs = prefs;
		
		Init();
	}
	
	private void Init() {
		backgroundSprites[0] = resources.GetSprite("box-bonus-back-port");
		backgroundSprites[1] = resources.GetSprite("box-bonus-back-land");
		
		background = new StaticItem(null);
		inputWinInfo = new PrizeItem(resources, "digit", Align.CENTER);
		prizeWinInfo = new PrizeItem(resources, "digit", Align.CENTER);
		helpButton = new ClickableItem(resources.GetSprite("help-button"), new ItemCallback() {
			public void Event(long param) {
				Garage.root.GoToHelp(16);
			}
		});
		leftArrow = new ClickableItem(resources.GetSprite("left-arrow-button"), new ItemCallback() {
			public void Event(long param) {
				OnLeftArrow();				
			}
		});
		rightArrow = new ClickableItem(resources.GetSprite("right-arrow-button"), new ItemCallback() {
			public void Event(long param) {
				OnRightArrow();				
			}
		});
		selectButton = new ClickableItem(resources.GetSprite("select-button"), new ItemCallback() {
			public void Event(long param) {
				SelectBox();				
			}
		});
		cursor = new StaticItem(resources.GetSprite("cursor"));
		
		wrenchProgressBar = new ProgressBar(resources, 1, 2);
		hammerProgressBar = new ProgressBar(resources, 2, 3);
		sawProgressBar = new ProgressBar(resources, 3, 4);
		
		withdrawItem =  new WithdrawItem(new ItemCallback() {
			public void Event(long param) {
				FinishWithdraw();
			}
		}, prizeWinInfo);
		barWithdrawItem = new WithdrawItem(new ItemCallback() {
			public void Event(long param) {
				FinishBarWithdraw();
			}
		}, prizeWinInfo);
		pauseItem = new PauseItem();

		AddItem(background);
		AddItem(inputWinInfo);
		AddItem(prizeWinInfo);
		AddItem(helpButton);
		AddItem(leftArrow);
		AddItem(rightArrow);
		AddItem(selectButton);
		AddItem(cursor);
		AddItem(wrenchProgressBar);
		AddItem(hammerProgressBar);
		AddItem(sawProgressBar);
		
		InitBoxes();
		
		AddItem(withdrawItem);
		AddItem(barWithdrawItem);
		AddItem(pauseItem);
		
		// The main withdraw takes its items from the five boxes' prize numbers.
		PrizeItem[] inputWinPrizeItems = new PrizeItem[BOXES_NUM];
        for (int i = 0; i < inputWinPrizeItems.length; i++)
        	inputWinPrizeItems[i] = boxes[i].GetPrizeItem();
        
        withdrawItem.SetItems(inputWinPrizeItems);
        
        // Needs every item above, since it starts a round that touches the cursor and the boxes.
        SetInputWin(100);
	}
	
	/**
	 * Guards the arrow loops; with no closed box their do-while would never end.
	 */
	private boolean FindClosedBox() {
		boolean res = false;
		
		for (int i = 0; i < boxes.length; i++)
			if (boxes[i].IsOpen() == false) { res = true; break; }
			
		return res;
		
	}
	
	private void OnLeftArrow() {
		// The hidden cursor means a box is still animating, so input is ignored.
		if (FindClosedBox() && cursor.visible) {
			resources.PlaySound("keypress");
			
			// Get next closed box
			do {
				// Wraps around, so from box 0 the cursor goes to box 4.
				if (--currentBox < 0) {
					currentBox = boxes.length - 1;
				}
			} while (boxes[currentBox].IsOpen());
			
			
			UpdateCursorPos();
		}
	}
	
	private void OnRightArrow() {
		if (FindClosedBox() && cursor.visible) {
			resources.PlaySound("keypress");
			
			// Get next closed box
			do {
				if (++currentBox >= boxes.length) {
					currentBox = 0;
				}
			} while (boxes[currentBox].IsOpen());
			
			
			UpdateCursorPos();
		}
	}
	
	private void SelectBox() {
		if (currentBox >= 0 && currentBox < boxes.length)
		{
			if (cursor.visible && !boxes[currentBox].IsOpen()) {
		    	// Values come in the order boxes are opened, not by box position.
		    	nextPrize = logic.GetNextPrize();
		    	boxes[currentBox].Open(nextPrize);
		    	
		    	// Stays hidden until NextStep shows it again after the animation.
		    	cursor.visible = false;
		    	
		    	if (nextPrize == 0) {
		    		resources.PlaySound("cop");
		    	} else {
		    		resources.PlaySound("box-open");
		    	}
			}
		}
	}
	
	/**
	 * Moves to the lowest-numbered closed box, or ends the round when none is left.
	 */
	private void GoToClosedBox() {
		for (int i = 0; i < boxes.length; i++)
			if (boxes[i].IsOpen() == false) {
				currentBox = i;
				UpdateCursorPos();
				return;
			}
		
		// If all open
		FinishGame();
	}
	
	private void UpdateCursorPos() {
		if (currentBox >= 0 && currentBox < boxes.length)
		{
			cursor.x = boxes[currentBox].x + 20;
			cursor.y = boxes[currentBox].y - 25;
		}
	}
	
	private void FinishGame() {
		
		StartWithdraw();
		
	}
	
	private void InitBoxes() {
		// Init boxes
		for(int i = 0; i < BOXES_NUM; i++) {
			boxes[i] = new PrizeBox(resources, this);
			AddItem(boxes[i]);
		}
	}
	
	/**
	 * Portrait values 10, 156, 40 place the boxes at x 10, 50, 90, 130 and 170.
	 */
	private void AlignBoxes(float startX, float y, float stepX) {
		float x = startX;
		for(int i = 0; i < BOXES_NUM; i++) {
			boxes[i].x = x;
			boxes[i].y = y;
			x += stepX;
		}

		// Keeps the cursor on its box after a layout change.
		UpdateCursorPos();
	}
	
	public void SetInputWin(int value) {
	    inputWinInfo.SetValue(value);
	    prizeWinInfo.SetValue(0);
	    
	    // The input value becomes the main withdraw's multiplier before the new round starts.
	    withdrawItem.SetMult(value);
	    
		StartGame();
	}
	
	/**
	 * Resets the logic, the boxes and the cursor to box 0, then reloads saved bar progress.
	 */
	private void StartGame() {

		logic.Reset(false);
		nextPrize = -1;

		for (int i = 0; i < boxes.length; i++)
			boxes[i].ResetBox();
		
		currentBox = 0;
		cursor.visible = true;
		UpdateCursorPos();
		
		// Restore progress bar items if exist
		RestoreParams();
	}
	
	private void RestoreParams() {
		// Reads Garage.preferences rather than the prefs field; the long values are cast to int
		// for the bars.
		long hammerProgress = Garage.preferences.GetLongParam("hammer_progress", 0);
		long hammerPrize = Garage.preferences.GetLongParam("hammer_prize", 0);
		long wrenchProgress = Garage.preferences.GetLongParam("wrench_progress", 0);
		long wrenchPrize = Garage.preferences.GetLongParam("wrench_prize", 0);
		long sawProgress = Garage.preferences.GetLongParam("saw_progress", 0);
		long sawPrize = Garage.preferences.GetLongParam("saw_prize", 0);
		
		
		hammerProgressBar.SetValue((int)hammerProgress, (int)hammerPrize);
		wrenchProgressBar.SetValue((int)wrenchProgress, (int)wrenchPrize);
		sawProgressBar.SetValue((int)sawProgress, (int)sawPrize);
	}
	
	private void StartWithdraw() {
		withdrawItem.StartWithdraw();
		resources.PlaySound("money");
	}
	
	private void FinishWithdraw() {
		resources.StopSound("money");
		// The slot game switch waits for the pause to end.
		pauseItem.Pause(1500, new ItemCallback() {
			public void Event(long param) {
				game.GoToSlotGameAndAddPrize(prizeWinInfo.GetValue());
			}
		});
	}
	
	private void IncBar(ProgressBar bar, String progressParamName, String prizeParamName) {
		bar.IncValue(inputWinInfo.GetValue());
		resources.PlaySound("bonus");
		// A full bar hands its prize item to barWithdrawItem and clears its saved values, so
		// NextStep waits for FinishBarWithdraw. Otherwise the round goes on and the bar's value
		// and prize are saved for RestoreParams in a later round.
		if (bar.GetValue() >= 5) {
			currentWithdrawBar = bar;
			barWithdrawItem.SetItems(new PrizeItem[] {bar.GetPrizeItem()});
			barWithdrawItem.StartWithdraw();
			
			// Save params			
			Garage.preferences.SetLongParam(progressParamName, 0);
			Garage.preferences.SetLongParam(prizeParamName, 0);
			
		} else {
			NextStep();
			
			// Save params			
			Garage.preferences.SetLongParam(progressParamName, bar.GetValue());
			Garage.preferences.SetLongParam(prizeParamName, bar.GetPrizeItem().GetValue());
		}
	}
	
	private void FinishBarWithdraw() {
		currentWithdrawBar.SetValue(0, 0);
		NextStep();
	}

	
	/**
	 * Called by a PrizeBox when its prize animation ends. Types 6 to 8 feed bars, and every other
	 * type, including COP, goes straight to NextStep.
	 */
	public void EndAnimation(int prize) {
		switch(prize) {
			case PrizeTypes.WRENCH:
				IncBar(wrenchProgressBar, "wrench_progress", "wrench_prize");
				break;
				
			case PrizeTypes.HAMMER:
				IncBar(hammerProgressBar, "hammer_progress", "hammer_prize");
				break;

			case PrizeTypes.SAW:
				IncBar(sawProgressBar, "saw_progress", "saw_prize");
				break;
				
			default:
				NextStep();
				break;
		
		}
	}
	
	/**
	 * A positive last draw continues and 0 ends the round. With draws 12, 7, 0, the third box ends
	 * the game and the last two boxes stay closed.
	 */
	private void NextStep() {
		if (nextPrize > 0) {
			cursor.visible = true;
			GoToClosedBox();
		} else if (nextPrize == 0) {
			FinishGame();
		}
	}
	
	public void SetPortrait() {
		background.SetSprite(backgroundSprites[0]);
		background.y = 5;

		inputWinInfo.x = 60;
		inputWinInfo.y = 72;

		prizeWinInfo.x = 180;
		prizeWinInfo.y = inputWinInfo.y;

		helpButton.x = 7;
		helpButton.y = 315;

		AlignBoxes(10, 156, 40);
		
		leftArrow.x = 19;
		leftArrow.y = 17;
		
		// The select and right-arrow buttons follow the widths of the buttons to their left, with
		// gaps of 11.
		selectButton.x = leftArrow.x + leftArrow.GetWidth() + 11;
		selectButton.y = leftArrow.y;
		
		rightArrow.x = selectButton.x + selectButton.GetWidth() + 11;
		rightArrow.y = selectButton.y;
		
		wrenchProgressBar.x = 78;
		wrenchProgressBar.y = 207;
		hammerProgressBar.x = 114;
		hammerProgressBar.y = 207;
		sawProgressBar.x = 150;
		sawProgressBar.y = 207;
	}
	
	public void SetLandscape() {
		background.SetSprite(backgroundSprites[1]);
		background.y = 0;
		
		inputWinInfo.x = 37;
		inputWinInfo.y = 10;
		
		prizeWinInfo.x = 322;
		prizeWinInfo.y = inputWinInfo.y;
		
		helpButton.x = 2;
		helpButton.y = 199;

		AlignBoxes(70, 96, 40);
		
		leftArrow.x = 79;
		leftArrow.y = 10;
		
		selectButton.x = leftArrow.x + leftArrow.GetWidth() + 11;
		selectButton.y = leftArrow.y;
		
		rightArrow.x = selectButton.x + selectButton.GetWidth() + 11;
		rightArrow.y = selectButton.y;
		
		wrenchProgressBar.x = 138;
		wrenchProgressBar.y = 147;
		hammerProgressBar.x = 174;
		hammerProgressBar.y = 147;
		sawProgressBar.x = 210;
		sawProgressBar.y = 147;
	}

}
