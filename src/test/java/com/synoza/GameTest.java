/*
 * Starts the game on a fresh Device under Robolectric and checks its behaviour across whole
 * screens: the first start and the saved credits, the menu buttons, help paging, layout after
 * rotation, the exit question and the loading dialog. Scenes come from Garage.root, and Device.Get
 * reads their private fields by reflection.
 */
package com.synoza;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.app.ProgressDialog;

import com.synoza.Items.Item;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.StaticItem;
import com.synoza.Slot.SlotScene;
import com.synoza.device.Device;
import com.synoza.garage.AdMobBanner;
import com.synoza.garage.ProgressDialogTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start, the main menu, the help, the orientation and the exit, on the device stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
	@Test
	public void startShowsSplashThenMenuWithSavedCredits() throws Exception {
		Device device = Device.Start();
		String first = device.Screen();
		// A fresh install opens the main menu with 100 credits, after the splash has been logged.
		assertTrue(first, first.startsWith("splash shown\nscreen: MainMenu\n  creditsInfo = 100\n"));
		assertEquals("More free games for you!", Device.DialogText(ShadowDialog.getLatestDialog()));
		// The splash's progress view has no parent by the first frame, so the splash is gone.
		assertNull("splash removed", ((android.view.View) Device.Get(Device.Get(AdMobBanner.class, "splash"), "progress")).getParent());

		device.Command("dialog close");
		device.Command("tap playButton");
		device.Command("tap startButton");
		// Four seconds is 120 frames of Device.FRAME_TIME, enough for the spin to end.
		device.Wait(4);
		long credits = Garage.root.slotGame.GetCreditsValue();
		// The game's own random decides the spin, so the only sure result is that the stake
		// changed the credits.
		assertNotEquals(100, credits);

		// The second Start replaces Garage.root but keeps the same application, so the credits
		// come back from storage.
		Device again = Device.Start();
		assertEquals(credits, Garage.root.mainMenu.GetCreditsValue());
		again.Command("tap playButton");
		assertEquals(credits, Garage.root.slotGame.GetCreditsValue());
	}

	@Test
	public void menuButtonsReachTheirJobs() throws Exception {
		Device device = Device.Start();
		device.Command("tap playButton");
		assertSame(Garage.root.slotGame, device.Shown());
		device.Command("tap closeButton");
		assertSame(Garage.root.mainMenu, device.Shown());

		ResourceManager resources = (ResourceManager) Device.Get(Garage.root.mainMenu, "resources");
		device.Command("tap soundButton");
		assertFalse(resources.soundOn);
		device.Command("tap soundButton");
		assertTrue(resources.soundOn);

		device.Command("tap otherGamesButton");
		// The intent has no component, so Device.Idle only logs its action and data and opens no
		// activity.
		assertTrue(device.Screen().contains("started: android.intent.action.VIEW market://search?q=pub:synoza.com\n"));
		device.Command("tap creditsButton");
		// This intent names an activity, so Device.Idle builds it and makes it the foreground.
		assertEquals("PurchaseList", device.foreground.getClass().getSimpleName());
	}

	@Test
	public void helpOpensAtEachScreensPageAndWraps() throws Exception {
		Device device = Device.Start();
		device.Command("tap playButton");
		device.Command("tap helpButton");
		assertEquals("1 / 18", PageInfo(device));
		// Paging wraps: left from page 1 goes to 18, and right from 18 goes back to 1.
		device.Command("tap leftArrow");
		assertEquals("18 / 18", PageInfo(device));
		device.Command("tap rightArrow");
		assertEquals("1 / 18", PageInfo(device));
		device.Command("tap closeButton");
		assertSame(Garage.root.slotGame, device.Shown());

		// Each bonus scene is entered directly, without a spin, and opens the help at its own
		// page: 10, 15 or 17.
		Garage.root.GoToDoubleGame(10);
		assertEquals("10 / 18", HelpFrom(device));
		Garage.root.GoToLockBonusGame(10, false);
		assertEquals("15 / 18", HelpFrom(device));
		Garage.root.GoToBoxBonusGame(10);
		assertEquals("17 / 18", HelpFrom(device));
		device.Command("tap helpButton");
		// Eighteen right taps go once round all 18 pages and end on page 17 again. Each tap is
		// followed by a few frames.
		for (int i = 0; i < 18; i++) {
			device.Command("tap rightArrow");
			device.Wait(0.1f);
		}
		assertEquals("17 / 18", PageInfo(device));
	}

	/**
	 * Closes the help again, so the scene is shown for the next call.
	 */
	private static String HelpFrom(Device device) throws Exception {
		device.Command("tap helpButton");
		String page = PageInfo(device);
		device.Command("tap closeButton");
		return page;
	}

	private static String PageInfo(Device device) throws Exception {
		// Shown returns the help while it is open, so this reads the help's page label.
		return (String) Device.Get(Device.Get(device.Shown(), "pageInfo"), "text");
	}

	@Test
	public void rotateLaysEveryScreenOutAgain() throws Exception {
		Device device = Device.Start();
		device.Command("tap playButton");
		// The surface's sides are swapped, which gives portrait.
		device.Command("rotate");
		SlotScene slot = Garage.root.slotGame;
		assertTrue((Boolean) Device.Get(slot, "isPortrait"));
		StaticItem winLabel = (StaticItem) Device.Get(slot, "winLabel");
		assertSame(((Object[]) Device.Get(slot, "winSprites"))[0], Device.Get(winLabel, "sprite"));
		// In portrait the slot scene's help button sits at y 315 and the help at y 120; in
		// landscape the button sits at y 196.
		assertEquals(315, ((Item) Device.Get(slot, "helpButton")).y, 0);
		device.Command("tap helpButton");
		assertEquals(120, device.Shown().y, 0);
		device.Command("tap closeButton");
		// The first close shuts the help; the second leaves the slot game for the main menu.
		device.Command("tap closeButton");
		assertSame(Garage.root.mainMenu, device.Shown());

		// The slot scene is laid out again even though the main menu is shown.
		device.Command("rotate");
		assertFalse((Boolean) Device.Get(slot, "isPortrait"));
		assertSame(((Object[]) Device.Get(slot, "winSprites"))[1], Device.Get(winLabel, "sprite"));
		assertEquals(196, ((Item) Device.Get(slot, "helpButton")).y, 0);
	}

	@Test
	public void backAsksBeforeExit() throws Exception {
		Device device = Device.Start();
		device.Command("back");
		assertEquals("Are you sure you want to exit?", Device.DialogText(ShadowDialog.getLatestDialog()));
		// "no" presses the negative button, so the activity keeps running.
		device.Command("dialog no");
		assertFalse(device.activity.isFinishing());
		device.Command("back");
		device.Command("dialog yes");
		assertTrue(device.activity.isFinishing());
	}

	@Test
	public void progressDialogTestShowsLoadingUntilStopped() throws Exception {
		Device device = Device.Start();
		// The dialog is shown from another thread, so the loop below polls for up to 5 seconds.
		ProgressDialogTest progress = new ProgressDialogTest(device.activity);
		Dialog dialog = ShadowDialog.getLatestDialog();
		try {
			// The dialog's thread runs its looper, so the dialog is laid out (drawn) while it shows.
			for (int i = 0; i < 500 && !(dialog instanceof ProgressDialog && dialog.getWindow().getDecorView().isLaidOut()); i++) {
				Thread.sleep(10);
				dialog = ShadowDialog.getLatestDialog();
			}
			assertEquals("Loading...", Device.DialogText(dialog));
			assertTrue(dialog.isShowing());
			assertTrue(dialog.getWindow().getDecorView().isLaidOut());
		} finally {
			// Stop runs in finally, so the dialog's thread ends even when an assertion fails.
			progress.Stop();
		}
		// The dialog is dismissed on its own thread, so this polls again for up to 5 seconds.
		for (int i = 0; i < 500 && dialog.isShowing(); i++)
			Thread.sleep(10);
		assertFalse(dialog.isShowing());
	}
}
