/*
 * Drives the app under Robolectric through Device commands. It checks the credits shown, the saved
 * preferences, notifications and the text of the latest dialog. Each test begins with
 * Device.Start, which the asserts show leaves 100 credits. tearDown restores the two static
 * switches that tests change, paid and sessionCookie, so later tests see their defaults. A second
 * Device.Start in the middle of a test checks what survives a restart.
 */
package com.synoza;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;

import com.synoza.device.BonusServerStandIn;
import com.synoza.device.Device;
import com.synoza.device.MarketBillingStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Buying credits, the daily bonus, the shares and the bonus reminder, on the device stand-in with
 * the Market, the game server and the accounts it plays.
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidSideTest {
	/**
	 * Pack sizes in list order, so "pick i" buys PACKS[i] and the expected total can be summed.
	 */
	private static final String[] PACKS = { "500", "1500", "3000", "5000", "10000" };

	@After
	public void tearDown() {
		MarketBillingStandIn.paid = false;
		BonusServerStandIn.sessionCookie = "ACSID";
	}

	/**
	 * Returns the text of the most recently shown dialog, whichever step opened it.
	 */
	private static String Dialog() throws Exception {
		return Device.DialogText(ShadowDialog.getLatestDialog());
	}

	@Test
	public void anUnpaidPurchaseLeavesTheCredits() throws Exception {
		Device device = Device.Start();
		device.Command("tap creditsButton");
		// With paid left false the purchase fails, so the error dialog appears and the credits
		// stay at 100.
		device.Command("pick 2");
		assertNull(device.foreground);
		assertEquals("An unexpected error occurred while processing your purchase. Make sure your Internet connection has not failed.", Dialog());
		assertEquals(100, Garage.root.mainMenu.GetCreditsValue());
	}

	@Test
	public void aPaidPackAddsItsCredits() throws Exception {
		Device device = Device.Start();
		MarketBillingStandIn.paid = true;
		long credits = 100;
		for (int i = 0; i < PACKS.length; i++) {
			device.Command("tap creditsButton");
			device.Command("pick " + i);
			// Example: after picks 0 and 1 the total is 100 + 500 + 1500 = 2100.
			credits += Long.parseLong(PACKS[i]);
			assertEquals("You’ve successfully purchased " + PACKS[i] + " credits.", Dialog());
			// The purchase starts from the menu, but the check reads the slot game's counter.
			assertEquals(credits, Garage.root.slotGame.GetCreditsValue());
		}
		// The final total, 100 + 20000 = 20100, must also be saved under the credits key.
		assertEquals(credits, Garage.preferences.GetLongParam("credits", 0));
	}

	@Test
	public void dailyBonusOncePerDayAndRemindersAfterThreeDays() throws Exception {
		Device device = Device.Start();
		NotificationManager notifications = (NotificationManager) device.activity.getSystemService(Context.NOTIFICATION_SERVICE);
		AlarmManager alarms = (AlarmManager) device.activity.getSystemService(Context.ALARM_SERVICE);
		// The reminder alarm is already scheduled to repeat daily when the app starts.
		assertEquals(AlarmManager.INTERVAL_DAY, shadowOf(alarms).peekNextScheduledAlarm().interval);
		device.Command("alarm");
		assertEquals("no bonus ever: a reminder", 1, shadowOf(notifications).size());
		assertEquals(device.activity.getString(com.synoza.garage.R.string.get_daily_bonus),
				shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentText());
		notifications.cancelAll();

		// A session cookie under the other name must fail the login with the server error.
		BonusServerStandIn.sessionCookie = "SACSID";
		device.Command("tap bonusButton");
		assertEquals("a login without the ACSID cookie", "Unexpected error on the server.", Dialog());
		BonusServerStandIn.sessionCookie = "ACSID";
		device.Command("tap bonusButton");
		assertEquals("Your bonus is 200 credits.", Dialog());
		// This is the 100 starting credits plus the 200 bonus.
		assertEquals(300, Garage.root.slotGame.GetCreditsValue());
		device.Command("alarm");
		assertEquals("a bonus just now: no reminder", 0, shadowOf(notifications).size());

		device.Command("tap bonusButton");
		assertEquals("A 24 hour-period should pass before you can get your next bonus.", Dialog());
		assertEquals(300, Garage.root.mainMenu.GetCreditsValue());
		// After a restart the total is still 300, so the bonus was saved.
		Device.Start();
		assertEquals(300, Garage.root.mainMenu.GetCreditsValue());

		// Backdates the last bonus by 3 * 24 * 60 * 60 = 259200 seconds, so the next alarm posts a
		// reminder that opens GarageActivity.
		Garage.preferences.SetLongParam("bonus_time", System.currentTimeMillis() / 1000 - 3 * 24 * 60 * 60);
		device.Command("alarm");
		assertEquals(1, shadowOf(notifications).size());
		assertEquals("com.synoza.garage.GarageActivity", shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent)
				.getSavedIntent().getComponent().getClassName());

		// With no account the bonus request stops at the authorization error.
		device.Command("noaccount");
		device.Command("tap bonusButton");
		assertEquals("Impossible to get the authorization information. Make sure you have Google account and your Internet connection is ok.", Dialog());
	}

	@Test
	public void sharesPayOnceAndHideTheirButtons() throws Exception {
		Device device = Device.Start();
		device.Command("tap facebookButton");
		// Each share pays 200, so 100 + 200 + 200 = 500 once both have been used.
		assertEquals("Your bonus is 200 credits.", Dialog());
		device.Command("tap twitterButton");
		assertTrue(device.Screen().contains("started: android.intent.action.VIEW https://twitter.com/intent/tweet?text=I%20like%20to%20play"));
		assertEquals(500, Garage.root.mainMenu.GetCreditsValue());
		assertFalse(((com.synoza.Items.Item) Device.Get(Garage.root.mainMenu, "facebookButton")).visible);
		assertFalse(((com.synoza.Items.Item) Device.Get(Garage.root.mainMenu, "twitterButton")).visible);

		// After a restart the total and the hidden button remain, and a direct StartTwitter pays
		// nothing more.
		Device.Start();
		assertEquals(500, Garage.root.slotGame.GetCreditsValue());
		assertFalse(((com.synoza.Items.Item) Device.Get(Garage.root.mainMenu, "twitterButton")).visible);
		Garage.dialogs.StartTwitter();
		assertEquals(500, Garage.root.mainMenu.GetCreditsValue());
	}

	@Test
	public void facebookWithoutNetworkShowsTheError() throws Exception {
		Device device = Device.Start();
		ConnectivityManager connectivity = (ConnectivityManager) device.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the facebook share shows an error, pays nothing and keeps its
		// button visible.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		device.Command("tap facebookButton");
		assertEquals("Error", Dialog());
		assertEquals(100, Garage.root.mainMenu.GetCreditsValue());
		assertTrue(((com.synoza.Items.Item) Device.Get(Garage.root.mainMenu, "facebookButton")).visible);
	}
}
