/*
 * Starts the game once libGDX calls create. It builds the Game, restores credits, super key and
 * share flags from preferences, routes touches and then runs the after-load hook. Touches are
 * turned from screen pixels, y down, into base screen units, y up, before they reach Game. resize
 * picks the base size by orientation and points the camera at it. render updates the game by the
 * frame time, then clears the screen and draws it through that camera.
 */
package com.synoza;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.synoza.Items.ResourceManager;
import com.synoza.Slot.SlotScene;
import com.synoza.System.IAfterLoad;
import com.synoza.System.IDailyBonus;
import com.synoza.System.IDialogs;
import com.synoza.System.IMarket;
import com.synoza.System.IPreferences;

/**
 * The libGDX side of the game. Screens are laid out in a base screen of BASE_SCREEN (landscape; the
 * same turned in portrait) and stretched over the real one.
 */
public class Garage implements ApplicationListener
{
	public static class Size
	{
		public final int w;
		public final int h;

		public Size(int w, int h)
		{
			this.w = w;
			this.h = h;
		}
	}

	public static final Size BASE_SCREEN = new Size(400, 240);
	// The screen the art is made for
	public static final Size RES_SIZE = new Size(400, 240);

	public static Game root;
	public static IPreferences preferences;
	public static IDialogs dialogs;
	public static IMarket market;

	private ResourceManager resources;
	private IDailyBonus dailyBonus;
	private IAfterLoad afterLoad;
	private SpriteBatch batch;
	private OrthographicCamera camera = new OrthographicCamera();
	private float baseW = BASE_SCREEN.w;
	private float baseH = BASE_SCREEN.h;

	public Garage(IPreferences prefs, IDialogs dialogs, ResourceManager resources, IDailyBonus dailyBonus, IMarket market, IAfterLoad afterLoad)
	{
		Garage.preferences = prefs;
		Garage.dialogs = dialogs;
		Garage.market = market;
		this.resources = resources;
		this.dailyBonus = dailyBonus;
		this.afterLoad = afterLoad;
	}

	@Override
	public void create()
	{
		batch = new SpriteBatch();
		root = new Game(resources, dailyBonus);

		// Menu and slot both start from the same stored credits.
		long credits = preferences.GetLongParam(SlotScene.CREDITS_PARAM, SlotScene.CREDITS_DEFAULT_VALUE);
		root.mainMenu.SetCreditsValue(credits);
		root.slotGame.SetCreditsValue(credits);
		root.slotGame.SetSuperKeyValue((int) preferences.GetLongParam("super_key", 0));

		// A nonzero stored flag keeps that share prize button hidden.
		if (preferences.GetLongParam("facebook_share", 0) != 0)
			root.mainMenu.HideFacebookPrizeButton();
		if (preferences.GetLongParam("twitter_share", 0) != 0)
			root.mainMenu.HideTwitterPrizeButton();

		Gdx.input.setInputProcessor(new InputAdapter() {
			@Override
			public boolean touchDown(int screenX, int screenY, int pointer, int button)
			{
				root.TouchDown(ToBaseX(screenX), ToBaseY(screenY));
				return true;
			}

			@Override
			public boolean touchUp(int screenX, int screenY, int pointer, int button)
			{
				root.TouchUp(ToBaseX(screenX), ToBaseY(screenY));
				return true;
			}
		});

		afterLoad.AfterLoad();
	}

	private float ToBaseX(int screenX)
	{
		// Example: on an 800-pixel-wide landscape screen, x 200 gives 200 * 400 / 800 = 100.
		return screenX * baseW / Gdx.graphics.getWidth();
	}

	private float ToBaseY(int screenY)
	{
		// Flips y, since touches count from the top. On a 480-pixel-high landscape screen, y 0
		// gives 480 * 240 / 480 = 240, the top of the base screen.
		return (Gdx.graphics.getHeight() - screenY) * baseH / Gdx.graphics.getHeight();
	}

	@Override
	public void resize(int width, int height)
	{
		// A square screen falls to portrait. Portrait swaps the base sides to 240 by 400, and
		// every screen is laid out again.
		if (width > height)
		{
			baseW = BASE_SCREEN.w;
			baseH = BASE_SCREEN.h;
			root.SetLandscape();
		}
		else
		{
			baseW = BASE_SCREEN.h;
			baseH = BASE_SCREEN.w;
			root.SetPortrait();
		}
		camera.setToOrtho(false, baseW, baseH);
	}

	@Override
	public void render()
	{
		root.Update(Gdx.graphics.getDeltaTime());

		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		root.Draw(batch);
		batch.end();
	}

	@Override
	public void pause()
	{
	}

	@Override
	public void resume()
	{
	}

	@Override
	public void dispose()
	{
		batch.dispose();
	}
}
