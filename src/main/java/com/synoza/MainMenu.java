/*
 * Builds the main menu scene: a background, the credits counter and seven buttons. Their callbacks
 * go to the slot game, the product list, the market, the sound toggle, the daily bonus request and
 * the two share screens. The constructor adds every item once. The background sprite and all
 * positions are set only in SetPortrait or SetLandscape. Until one of them runs, the background
 * has no sprite and the buttons keep their starting positions.
 */
package com.synoza;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.Items.Align;
import com.synoza.Items.ClickableItem;
import com.synoza.Items.ItemCallback;
import com.synoza.Items.PrizeItem;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.Scene;
import com.synoza.Items.StaticItem;
import com.synoza.Resources.Sprites;
import com.synoza.System.IDailyBonus;

/**
 * The main menu: play, credits, other games, sound, the daily bonus and the share prizes, with the
 * credits shown.
 */
public class MainMenu extends Scene
{
	/**
	 * Index 0 is the portrait background and index 1 the landscape one, matching the two
	 * orientation methods.
	 */
	private Sprite[] backgroundSprites = new Sprite[2];
	/**
	 * Index 0 is shown while sound is on and index 1 while it is off, as ToggleSound picks them.
	 */
	private Sprite[] soundSprites = new Sprite[2];
	private StaticItem background;
	private ClickableItem playButton;
	private ClickableItem creditsButton;
	private ClickableItem otherGamesButton;
	private ClickableItem soundButton;
	private ClickableItem bonusButton;
	private ClickableItem facebookButton;
	private ClickableItem twitterButton;
	private PrizeItem creditsInfo;

	public MainMenu(ResourceManager resources, final Game game, final IDailyBonus dailyBonus)
	{
		super(resources);

		backgroundSprites[0] = resources.GetSprite(Sprites.MAIN_MENU_BACKGROUND_PORT);
		backgroundSprites[1] = resources.GetSprite(Sprites.MAIN_MENU_BACKGROUND_LAND);
		soundSprites[0] = resources.GetSprite(Sprites.SOUND_BUTTON, 0);
		soundSprites[1] = resources.GetSprite(Sprites.SOUND_BUTTON, 1);

		// Starts with no sprite, so it draws nothing and measures 0 until an orientation method
		// gives it one.
		background = new StaticItem(null);
		creditsInfo = new PrizeItem(resources, Sprites.DIGIT, Align.CENTER);

		playButton = new ClickableItem(resources.GetSprite(Sprites.PLAY_BUTTON), new ItemCallback() {
			public void Event(long param) {
				game.GoToSlotGame();
			}
		});
		creditsButton = new ClickableItem(resources.GetSprite(Sprites.CREDITS_BUTTON), new ItemCallback() {
			public void Event(long param) {
				Garage.market.StartProductsList();
			}
		});
		otherGamesButton = new ClickableItem(resources.GetSprite(Sprites.OTHER_GAMES_BUTTON), new ItemCallback() {
			public void Event(long param) {
				Garage.market.StartMarket();
			}
		});
		soundButton = new ClickableItem(soundSprites[0], new ItemCallback() {
			public void Event(long param) {
				ToggleSound();
			}
		});
		bonusButton = new ClickableItem(resources.GetSprite("bonus-button"), new ItemCallback() {
			public void Event(long param) {
				dailyBonus.GetDailyBonus(null);
			}
		});
		facebookButton = new ClickableItem(resources.GetSprite("facebook-button"), new ItemCallback() {
			public void Event(long param) {
				Garage.dialogs.StartFacebook();
			}
		});
		twitterButton = new ClickableItem(resources.GetSprite("twitter-button"), new ItemCallback() {
			public void Event(long param) {
				Garage.dialogs.StartTwitter();
			}
		});

		AddItem(background);
		AddItem(creditsInfo);
		AddItem(playButton);
		AddItem(creditsButton);
		AddItem(otherGamesButton);
		AddItem(bonusButton);
		AddItem(soundButton);
		AddItem(facebookButton);
		AddItem(twitterButton);
	}

	private void ToggleSound()
	{
		// Flips the flag kept on the shared resource manager, then shows the sprite that matches
		// the new state.
		resources.soundOn = !resources.soundOn;
		soundButton.SetSprite(soundSprites[resources.soundOn ? 0 : 1]);
	}

	public long GetCreditsValue()
	{
		return creditsInfo.GetValue();
	}

	public void SetCreditsValue(long value)
	{
		creditsInfo.SetValue(value);
	}

	public void HideTwitterPrizeButton()
	{
		twitterButton.visible = false;
	}

	public void HideFacebookPrizeButton()
	{
		facebookButton.visible = false;
	}

	/**
	 * The menu buttons stand in a column 40 apart, the share prizes under them.
	 */
	private void PlaceButtons(float x, float y, float shareY)
	{
		// Example: portrait calls PlaceButtons(65, 280, 60), which puts play at y 280, credits at
		// 240, other games at 200 and the bonus at 160. The two share buttons go to x 5 and 125 at
		// y 60.
		playButton.x = creditsButton.x = otherGamesButton.x = bonusButton.x = x;
		playButton.y = y;
		creditsButton.y = y - 40;
		otherGamesButton.y = y - 80;
		bonusButton.y = y - 120;

		facebookButton.x = x - 60;
		twitterButton.x = x + 60;
		facebookButton.y = twitterButton.y = shareY;
	}

	@Override
	public void SetPortrait()
	{
		// The base call sets isPortrait and orients every item first, so the fixed positions
		// written below replace any that the items set for themselves.
		super.SetPortrait();
		background.SetSprite(backgroundSprites[0]);
		PlaceButtons(65, 280, 60);
		creditsInfo.x = 120;
		creditsInfo.y = 340;
		soundButton.x = 175;
		soundButton.y = 365;
	}

	@Override
	public void SetLandscape()
	{
		super.SetLandscape();
		background.SetSprite(backgroundSprites[1]);
		// Example: landscape puts the column at y 160, 120, 80 and 40, and the share buttons at x
		// 85 and 205 with y 5.
		PlaceButtons(145, 160, 5);
		creditsInfo.x = 200;
		creditsInfo.y = 205;
		soundButton.x = 335;
		soundButton.y = 205;
	}
}
