package com.synoza;

import static org.junit.Assert.*;

import android.view.View;

import com.synoza.BoxBonusGame.BoxBonusGameScene;
import com.synoza.BoxBonusGame.PrizeTypes;
import com.synoza.DoubleGame.DoubleGameScene;
import com.synoza.DoubleGame.Stack;
import com.synoza.Items.PrizeItem;
import com.synoza.LockBonusGame.LockBonusGameScene;
import com.synoza.Slot.SlotScene;
import com.synoza.device.Device;
import com.synoza.garage.AdMobBanner;

import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Spins with known reels (symbol ids by reel, top row first), the risk game and the bonus games,
 * played on the device stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SlotTest {
	// Five 7s in the middle row, nothing else on any line
	private static final int[] FIVE_SEVENS = { 2, 6, 3, 3, 6, 4, 4, 6, 5, 5, 6, 2, 2, 6, 3 };

	private Device device;
	private SlotScene slot;

	@Before
	public void setUp() throws Exception {
		device = Device.Start();
		device.Command("dialog close");
		device.Command("tap playButton");
		slot = Garage.root.slotGame;
	}

	private void Spin(int... symbols) throws Exception {
		Scripted.Set(Device.Get(slot, "slot"), "random", new Scripted(symbols));
		device.Command("tap startButton");
		device.Wait(4);
	}

	private long Value(Object owner, String name) throws Exception {
		return ((PrizeItem) Device.Get(owner, name)).GetValue();
	}

	private boolean Enabled(Object owner, String name) throws Exception {
		return (Boolean) Device.Get(Device.Get(owner, name), "enabled");
	}

	@Test
	public void spinTakesTheStakeScoresAndCollects() throws Exception {
		View ad = (View) Device.Get(AdMobBanner.class, "adView");
		Scripted.Set(Device.Get(slot, "slot"), "random", new Scripted(FIVE_SEVENS));
		device.Command("tap startButton");
		assertEquals(91, slot.GetCreditsValue());
		assertEquals(View.VISIBLE, ad.getVisibility());
		device.Wait(4);
		assertEquals(View.GONE, ad.getVisibility());
		assertEquals(200, Value(slot, "winInfo"));
		assertTrue(Enabled(slot, "doubleButton"));
		assertFalse(Enabled(slot, "betButton"));

		device.Command("tap startButton");
		device.Wait(3);
		assertEquals(291, slot.GetCreditsValue());
		assertEquals(0, Value(slot, "winInfo"));
		assertEquals(291, Garage.preferences.GetLongParam("credits", 0));
		assertTrue(Enabled(slot, "betButton"));
	}

	@Test
	public void lineAndBetSetTheStake() throws Exception {
		for (int i = 0; i < 8; i++)
			device.Command("tap betButton");
		assertEquals(225, Value(slot, "betInfo"));
		device.Command("tap betButton");
		assertEquals(9, Value(slot, "betInfo"));

		device.Command("press lineButton");
		assertEquals(1, slot.numbers.GetCurrentLine());
		device.Command("release 390 120");
		assertEquals(9, Value(slot, "linePlayInfo"));
		device.Command("tap lineButton");
		assertEquals(1, Value(slot, "linePlayInfo"));
		assertEquals(1, Value(slot, "betInfo"));

		slot.SetCreditsValue(0);
		device.Command("tap startButton");
		assertEquals("Don’t have enough credits to make a bet? Would you like to fund your account?",
				Device.DialogText(ShadowDialog.getLatestDialog()));
		device.Command("dialog yes");
		assertEquals("PurchaseList", device.foreground.getClass().getSimpleName());
		assertEquals(0, slot.GetCreditsValue());
	}

	@Test
	public void linesPayFromEitherEndWithKeysStandingIn() throws Exception {
		device.Command("tap lineButton");
		// keys 5 5 keys 3: four 5s from the left, 10
		Spin(2, 7, 2, 2, 4, 2, 2, 4, 2, 2, 7, 2, 2, 2, 2);
		assertEquals(10, Value(slot, "winInfo"));
		device.Command("tap startButton");
		device.Wait(2);
		// 3 4 7 7 7: three 7s from the right, 20
		Spin(3, 2, 3, 3, 3, 3, 3, 6, 3, 3, 6, 3, 3, 6, 3);
		assertEquals(20, Value(slot, "winInfo"));
		device.Command("tap startButton");
		device.Wait(2);
		// garage keys keys garage garage: keys do not stand in for the garage
		Spin(2, 8, 2, 2, 7, 2, 2, 7, 2, 2, 8, 2, 2, 8, 2);
		assertEquals(0, Value(slot, "winInfo"));
		assertEquals(100 - 3 + 30, slot.GetCreditsValue());
	}

	@Test
	public void riskGameDoublesTiesAndLoses() throws Exception {
		Spin(FIVE_SEVENS);
		// An unshuffled deck: the dealer has a two, the player a three
		Scripted.Set(Stack.class, "random", Deck(0, 0));
		device.Command("tap doubleButton");
		DoubleGameScene risk = (DoubleGameScene) device.Shown();
		assertEquals(200, Value(risk, "inputWinInfo"));
		device.Command("tap selectButton");
		assertEquals(400, risk.GetPrizeWin());
		// The two of hearts dealt to the player: a tie
		Scripted.Set(Stack.class, "random", Deck(14, 1));
		device.Wait(2);
		device.Command("tap selectButton");
		device.Wait(2);
		assertEquals(400, risk.GetPrizeWin());
		device.Command("tap closeButton");
		device.Wait(3);
		assertSame(slot, device.Shown());
		assertEquals(91 + 400, slot.GetCreditsValue());

		Spin(FIVE_SEVENS);
		// The dealer's card an ace: the player loses
		Scripted.Set(Stack.class, "random", Deck(13, 0));
		device.Command("tap doubleButton");
		device.Command("tap selectButton");
		device.Wait(2);
		assertSame(slot, device.Shown());
		assertEquals(491 - 9, slot.GetCreditsValue());
		assertTrue(Enabled(slot, "startButton"));
	}

	/** A shuffle that leaves the deck as it is, but for one swap when the given bound comes up. */
	private static Random Deck(final int swapBound, final int swapWith) {
		return new Random() {
			@Override
			public int nextInt(int bound) {
				return bound == swapBound ? swapWith : bound - 1;
			}
		};
	}

	@Test
	public void boxBonusPaysItsPrizesTimesTheStake() throws Exception {
		Garage.preferences.SetLongParam("wrench_progress", 4);
		Garage.preferences.SetLongParam("wrench_prize", 10);
		// Boxes on the first three reels
		Spin(0, 2, 3, 0, 3, 4, 0, 4, 5, 5, 5, 2, 2, 6, 3);
		assertSame(slot, device.Shown());
		device.Wait(2);
		BoxBonusGameScene box = (BoxBonusGameScene) device.Shown();
		assertEquals(9, Value(box, "inputWinInfo"));

		// A fifth wrench fills the bar, which pays 10 + 2 x 9 and starts again
		box.EndAnimation(PrizeTypes.WRENCH);
		device.Wait(2);
		assertEquals(28, Value(box, "prizeWinInfo"));
		assertEquals(0, Garage.preferences.GetLongParam("wrench_progress", -1));

		for (int i = 0; i < 10 && device.Shown() == box; i++) {
			device.Command("tap selectButton");
			device.Wait(2);
		}
		assertSame(slot, device.Shown());
		device.Wait(3);
		assertEquals(91 + Value(box, "prizeWinInfo"), slot.GetCreditsValue());
	}

	@Test
	public void locksRaiseTheSuperKeyOrOpenTheLockGame() throws Exception {
		// Locks on two reels
		Spin(1, 2, 3, 1, 3, 4, 2, 4, 5, 3, 5, 2, 4, 6, 3);
		assertEquals(1, Garage.preferences.GetLongParam("super_key", 0));
		device.Wait(2);
		assertTrue(Enabled(slot, "startButton"));

		slot.SetSuperKeyValue(9);
		// Locks on three reels, the super key full
		Spin(1, 2, 3, 1, 3, 4, 1, 4, 5, 3, 5, 2, 4, 6, 3);
		device.Wait(2);
		LockBonusGameScene lock = (LockBonusGameScene) device.Shown();
		assertEquals(9, Value(lock, "inputWinInfo"));
		device.Command("tap superKeyButton");
		assertFalse(Enabled(lock, "superKeyButton"));
		device.Wait(1);
		for (int i = 0; i < 10 && device.Shown() == lock; i++) {
			device.Command("tap leftArrow");
			device.Wait(3);
		}
		assertSame(slot, device.Shown());
		device.Wait(3);
		assertEquals(100 - 9 - 9 + Value(lock, "prizeWinInfo"), slot.GetCreditsValue());
		assertEquals(0, Garage.preferences.GetLongParam("super_key", -1));
	}
}
