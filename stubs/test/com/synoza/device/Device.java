/*
 * Stand-in for the phone. Under Robolectric it starts GarageActivity as Android does, does the GL
 * thread's part with the GL stand-in (surface created, surface changed, a frame per step) and plays
 * the phone's surroundings: a Google account with an auth token, the daily-bonus server (stand-in,
 * on 127.0.0.1) and the Market's billing service (stand-in).
 *
 * As the start command (mvn -q test -Dtest=Device -Dscript=FILE) it reads one command a line from
 * FILE (a FIFO works too) and prints after each what the screen holds; without a script it starts
 * the game and prints the main menu. Commands: tap NAME | tap X Y, press NAME | press X Y,
 * release NAME | release X Y, wait SECONDS, back, rotate, dialog ok|yes|no|go|close, pick N (a row
 * of a shown list), alarm (fires the alarm the game set), noaccount, quit.
 */
package com.synoza.device;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.synoza.Billing.BillingService;
import com.synoza.Game;
import com.synoza.Garage;
import com.synoza.Items.ClickableItem;
import com.synoza.Items.Item;
import com.synoza.Items.PrizeItem;
import com.synoza.Items.Text;
import com.synoza.Slot.SlotScene;
import com.synoza.Slot.SlotSymbol;
import com.synoza.garage.AdMobBanner;
import com.synoza.garage.GarageActivity;

import java.io.BufferedReader;
import java.io.FileReader;
import java.lang.reflect.Field;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class Device {
	/**
	 * Frame sets AndroidGraphics.lastFrameTime back by this much, so every drawn frame counts as
	 * 1/30 s however long it really took. On a phone, the GL thread measures the real time between
	 * frames.
	 */
	public static final float FRAME_TIME = 1 / 30f;
	public static final String ACCOUNT = "player@example.com";
	private static final String[] SYMBOLS = { "BOX", "LOCK", "PLUG", "OIL", "ACCUM", "JACK", "EXTING", "KEYS", "GARAGE" };

	public ActivityController<GarageActivity> controller;
	public GarageActivity activity;
	public Activity foreground;
	private AndroidGraphics graphics;
	private GL10 gl = GlStandIn.create();
	private boolean portrait = false;
	private int broadcastsSeen = 0;
	private int notificationsSeen = 0;
	private StringBuilder events = new StringBuilder();

	/** The start command: plays the script, or prints the main menu without one. */
	@Test
	public void run() throws Exception {
		Device device = Start();
		System.out.println(device.Screen());
		String script = System.getProperty("script");
		if (script == null || script.isEmpty())
			return;
		try (BufferedReader in = new BufferedReader(new FileReader(script))) {
			for (String line; (line = in.readLine()) != null; ) {
				line = line.trim();
				if (line.isEmpty() || line.startsWith("#"))
					continue;
				System.out.println("> " + line);
				if (line.equals("quit"))
					break;
				try {
					device.Command(line);
				} catch (RuntimeException | NoSuchFieldException e) {
					System.out.println("error: " + e.getMessage());
				}
				System.out.println(device.Screen());
			}
		}
	}

	/** Switches the phone on and starts the game, up to its first frame. */
	public static Device Start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		BonusServerStandIn.Start();
		AccountManager accounts = AccountManager.get(app);
		Account account = new Account(ACCOUNT, "com.google");
		shadowOf(accounts).addAccount(account);
		accounts.setAuthToken(account, "ah", ACCOUNT);
		MarketBillingStandIn.Register();
		// AsyncTasks run at once on the calling thread, not on Android's background executor.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

		Device device = new Device();
		// Robolectric records a started service but does not run it, so the billing service the
		// game asks for is created and started here by hand.
		device.controller = Robolectric.buildActivity(GarageActivity.class).setup();
		device.activity = device.controller.get();
		Intent service = shadowOf(app).getNextStartedService();
		if (service != null)
			Robolectric.buildService(BillingService.class, service).create().startCommand(0, 1);
		device.Idle();
		if (device.SplashShown())
			device.events.append("splash shown\n");

		device.graphics = (AndroidGraphics) Gdx.graphics;
		// These are the callbacks a GLSurfaceView's render thread would make, called directly at
		// the base screen size.
		device.graphics.onSurfaceCreated(device.gl, null);
		device.graphics.onSurfaceChanged(device.gl, Garage.BASE_SCREEN.w, Garage.BASE_SCREEN.h);
		device.Frame();
		return device;
	}

	public void Command(String line) throws Exception {
		String[] w = line.split("\\s+");
		switch (w[0]) {
		case "tap":
			Touch(MotionEvent.ACTION_DOWN, w);
			Touch(MotionEvent.ACTION_UP, w);
			break;
		case "press":
			Touch(MotionEvent.ACTION_DOWN, w);
			break;
		case "release":
			Touch(MotionEvent.ACTION_UP, w);
			break;
		case "wait":
			Wait(Float.parseFloat(w[1]));
			break;
		case "back":
			// A foreground activity is finished directly, without calling its onBackPressed.
			if (foreground != null)
				foreground.finish();
			else
				activity.onBackPressed();
			break;
		case "rotate":
			portrait = !portrait;
			// Rotation only reports a surface with its sides swapped. No configuration change
			// reaches the activity.
			graphics.onSurfaceChanged(gl, portrait ? Garage.BASE_SCREEN.h : Garage.BASE_SCREEN.w,
					portrait ? Garage.BASE_SCREEN.w : Garage.BASE_SCREEN.h);
			break;
		case "dialog":
			PressDialogButton(w[1]);
			break;
		case "pick":
			ListView list = (ListView) foreground.findViewById(android.R.id.list);
			shadowOf(list).performItemClick(Integer.parseInt(w[1]));
			break;
		case "alarm":
			AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
			shadowOf(alarms).peekNextScheduledAlarm().operation.send();
			break;
		case "noaccount":
			shadowOf(AccountManager.get(activity)).removeAllAccounts();
			break;
		default:
			throw new IllegalArgumentException("unknown command " + w[0]);
		}
		Frame();
	}

	/** One frame of FRAME_TIME, then what the UI thread has to do. */
	public void Frame() throws Exception {
		Field lastFrameTime = AndroidGraphics.class.getDeclaredField("lastFrameTime");
		lastFrameTime.setAccessible(true);
		lastFrameTime.setLong(graphics, System.nanoTime() - (long) (FRAME_TIME * 1e9));
		graphics.onDrawFrame(gl);
		Idle();
	}

	public void Wait(float seconds) throws Exception {
		for (float t = 0; t < seconds; t += FRAME_TIME)
			Frame();
	}

	public void Idle() {
		shadowOf(Looper.getMainLooper()).idle();
		Intent started;
		while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
			events.append("started: ").append(started.getComponent() != null
					? started.getComponent().getShortClassName() : started.getAction() + " " + started.getData()).append('\n');
			// Only activities other than GarageActivity are built. An intent without a component
			// is just logged, since nothing resolves it.
			if (started.getComponent() != null && !started.getComponent().getClassName().equals(GarageActivity.class.getName())) {
				try {
					foreground = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
				} catch (ClassNotFoundException e) {
					throw new IllegalStateException(e);
				}
				shadowOf(Looper.getMainLooper()).idle();
			}
		}
		if (foreground != null && foreground.isFinishing())
			foreground = null;
	}

	/** The screen shown now: the help while open, else the root's scene. */
	public Item Shown() throws Exception {
		Game root = Garage.root;
		if ((Boolean) Get(root, "helpShown"))
			return (Item) Get(root, "help");
		return (Item) Get(root, "currentScene");
	}

	/** A field of the owner, or a static field when the owner is a class. */
	public static Object Get(Object owner, String name) throws Exception {
		boolean isClass = owner instanceof Class;
		for (Class<?> c = isClass ? (Class<?>) owner : owner.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(isClass ? null : owner);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(name);
	}

	private void Touch(int action, String[] w) throws Exception {
		float x, y;
		if (w.length >= 3) {
			x = Float.parseFloat(w[1]);
			y = Float.parseFloat(w[2]);
		} else {
			Item shown = Shown();
			Item item = (Item) Get(shown, w[1]);
			x = shown.x + item.x + item.GetWidth() / 2;
			y = shown.y + item.y + item.GetHeight() / 2;
		}
		// Screen pixels are base units here, y down.
		float height = Gdx.graphics.getHeight();
		long t = SystemClock.uptimeMillis();
		// Items use y up from the bottom, and touch events use y down, so y is flipped against the
		// surface height.
		MotionEvent event = MotionEvent.obtain(t, t, action, x, height - y, 0);
		graphics.getView().dispatchTouchEvent(event);
		event.recycle();
	}

	private void PressDialogButton(String word) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog == null || !dialog.isShowing())
			throw new IllegalStateException("no dialog open");
		if (dialog instanceof AlertDialog) {
			((AlertDialog) dialog).getButton(word.equals("no") ? DialogInterface.BUTTON_NEGATIVE
					: DialogInterface.BUTTON_POSITIVE).performClick();
		} else {
			int id = dialog.getContext().getResources().getIdentifier(word + "_button", "id", "com.synoza.garage");
			dialog.findViewById(id).performClick();
		}
	}

	private boolean SplashShown() throws Exception {
		Object splash = Get(AdMobBanner.class, "splash");
		return splash != null && ((View) Get(splash, "background")).getParent() != null;
	}

	/** What the screen holds, and what happened since the last call. */
	public String Screen() throws Exception {
		StringBuilder out = new StringBuilder(events);
		events.setLength(0);
		if (foreground != null) {
			out.append("activity: ").append(foreground.getClass().getSimpleName()).append('\n');
			ListView list = (ListView) foreground.findViewById(android.R.id.list);
			for (int i = 0; list != null && i < list.getAdapter().getCount(); i++)
				out.append("  ").append(i).append(": ").append(list.getAdapter().getItem(i)).append('\n');
		}
		if (Garage.root != null) {
			Item shown = Shown();
			out.append("screen: ").append(shown.getClass().getSimpleName()).append(portrait ? " (portrait)" : "").append('\n');
			StringBuilder buttons = new StringBuilder();
			for (Field f : shown.getClass().getDeclaredFields()) {
				f.setAccessible(true);
				Object v = f.get(shown);
				if (v instanceof PrizeItem)
					out.append("  ").append(f.getName()).append(" = ").append(((PrizeItem) v).GetValue()).append('\n');
				else if (v instanceof Text)
					out.append("  ").append(f.getName()).append(" = \"").append(Get(v, "text")).append("\"\n");
				else if (v instanceof ClickableItem && ((ClickableItem) v).visible && (Boolean) Get(v, "enabled"))
					buttons.append(' ').append(f.getName());
			}
			out.append("  buttons:").append(buttons).append('\n');
			if (shown instanceof SlotScene) {
				SlotSymbol[][] reels = (SlotSymbol[][]) Get(Get(shown, "slot"), "symbols");
				for (int row = 0; row < 3; row++) {
					out.append(row == 0 ? "  reels:" : "        ");
					for (SlotSymbol[] reel : reels)
						out.append(' ').append(SYMBOLS[reel[row].symbolId]);
					out.append('\n');
				}
			}
		}
		if (((View) Get(AdMobBanner.class, "adView")).getVisibility() == View.VISIBLE)
			out.append("ad shown\n");
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing())
			out.append("dialog: ").append(DialogText(dialog)).append('\n');
		List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		for (; broadcastsSeen < broadcasts.size(); broadcastsSeen++)
			out.append("broadcast: ").append(broadcasts.get(broadcastsSeen)).append('\n');
		NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		List<Notification> posted = shadowOf(notifications).getAllNotifications();
		for (; notificationsSeen < posted.size(); notificationsSeen++)
			out.append("notification: ").append(shadowOf(posted.get(notificationsSeen)).getContentText()).append('\n');
		return out.toString();
	}

	public static String DialogText(Dialog dialog) throws Exception {
		if (dialog instanceof ProgressDialog)
			return String.valueOf(Get(dialog, "mMessage"));
		if (dialog instanceof AlertDialog)
			return String.valueOf(shadowOf((AlertDialog) dialog).getMessage());
		int id = dialog.getContext().getResources().getIdentifier("header", "id", "com.synoza.garage");
		View header = dialog.findViewById(id);
		return header instanceof TextView ? ((TextView) header).getText().toString() : dialog.getClass().getSimpleName();
	}
}
