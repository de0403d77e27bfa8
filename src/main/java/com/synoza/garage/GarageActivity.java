/*
 * Hosts the game in an Android activity and connects its requests to the platform. The game
 * receives dialog, market, daily-bonus and after-load callbacks, and most of their methods post
 * messages to Handlers built here, so the real dialog, billing, network and activity work runs in
 * handleMessage on the looper those Handlers were created on. Credits live in the "credits"
 * preference. Purchases, the daily bonus and one-time share rewards each write a new total and
 * push it to the main menu and slot game views.
 */
package com.synoza.garage;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.synoza.Auth.AuthToken;
import com.synoza.Auth.HttpRequest;
import com.synoza.Billing.BillingHelper;
import com.synoza.Billing.BillingService;
import com.synoza.Garage;
import com.synoza.Items.ItemCallback;
import com.synoza.Items.ResourceManager;
import com.synoza.Resources.GameResources;
import com.synoza.Slot.SlotScene;
import com.synoza.System.AndroidDialogs;
import com.synoza.System.AndroidPreferences;
import com.synoza.System.IAfterLoad;
import com.synoza.System.IDailyBonus;
import com.synoza.System.IDialogs;
import com.synoza.System.IMarket;
import com.synoza.System.IPreferences;
import com.synoza.notif.NotifAlarmReceiver;
import com.synoza.share.Params;

public class GarageActivity extends AndroidApplication {
	private Garage game;
	private IPreferences prefs;
	private IDialogs dialogs;
	/**
	 * Performs the dialogs directly and is called only from the Handlers; the dialogs field wraps
	 * it by posting messages instead.
	 */
	private IDialogs uiThreadDialogs;
	private ResourceManager resources;
	private AuthToken authToken;
	private HttpRequest httpRequest;
	private Activity context;
	public static final String URL_FOR_MARKET = "market://search?q=pub:synoza.com";
	
	// Handlers
	private Handler startOkDialogHandler;
	private Handler startYesNoDialogHandler;
	private Handler startProgressDialogHandler;
	private Handler stopProgressDialogHandler;
	private Handler startHttpRequestHandler;
	private Handler dailyBonusHandler;
	private Handler showExitDialogHandler;
	private Handler startBillingHandler;
	private Handler startPurchaseListHandler;
	private Handler afterLoadHandler;
	private Handler twitterOkHandler;
	private Handler facebookOkHandler;
	private Handler startFacebookHandler;
	private Handler startTwitterHandler;

	public void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    
		context = this;
		// Share handlers are registered first; they read dialogs and prefs only when a message
		// arrives, after onCreate has assigned both.
		SetShareHandlers();
		
		// Registers transactionHandler as the purchase-complete target before the billing service
		// is started.
		BillingHelper.SetCompleteHandler(transactionHandler);
		startService(new Intent(this, BillingService.class));
		
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		uiThreadDialogs = new AndroidDialogs(this);		
		
		// Service creation
		CreateHandlers();
		httpRequest = new HttpRequest();
		authToken = new AuthToken(context);
		
	    prefs = new AndroidPreferences(getPreferences(Context.MODE_PRIVATE));
	    
		// Game starting
	    dialogs = new IDialogs() {
			
			@Override
			public void ShowProgressDialog(boolean wait) {
				startProgressDialogHandler.obtainMessage(0, wait).sendToTarget();
			}
			
			@Override
			public void ShowOkDialog(String message, ItemCallback callback) {
				startOkDialogHandler.obtainMessage(0, new Object[] { message, callback }).sendToTarget();
			}
			
			@Override
			public void ShowYesNoDialog(String message, ItemCallback yCallback, ItemCallback nCallback) {
				startYesNoDialogHandler.obtainMessage(0, new Object[] { message, yCallback, nCallback }).sendToTarget();
			}
			
			@Override
			public void HideProgressDialog() {
				stopProgressDialogHandler.sendEmptyMessage(0);
			}

			@Override
			public void StartFacebook() {
				startFacebookHandler.sendEmptyMessage(0);
			}

			@Override
			public void StartTwitter() {
				startTwitterHandler.sendEmptyMessage(0);
			}

			@Override
			public void ShowAdMobBanner() {
				AdMobBanner.ShowBanner();
			}

			@Override
			public void HideAdMobBanner() {
				AdMobBanner.HideBanner();
			}			
		};
		
		IMarket market = new IMarket() {
			
			@Override
			public void StartProductsList() {
				StartPurchaseList();
			}
			
			@Override
			public void StartMarket() {
				StartMarketActivity();			
			}
			
			@Override
			public void StartBilling(String productId) {
				StartInAppBilling(productId);
			}
		};
		
		IDailyBonus dailyBonus = new IDailyBonus() {
			
			@Override
			public void GetDailyBonus(ItemCallback callback) {
				// Starts the bonus chain: dailyBonusHandler fetches an auth token, then
				// startHttpRequestHandler asks the server.
				dailyBonusHandler.sendEmptyMessage(0);
			}
		};
		
		IAfterLoad afterLoad = new IAfterLoad() {
			
			@Override
			public void AfterLoad() {
				afterLoadHandler.sendEmptyMessage(0);
			}
		};
		
		resources = new GameResources(Garage.BASE_SCREEN.w, Garage.BASE_SCREEN.h, Garage.RES_SIZE.w, Garage.RES_SIZE.h);		
		game = new Garage(prefs, dialogs, resources, dailyBonus, market, afterLoad);
		AdMobBanner.Initialize(game, this);
		
		// The daily bonus reminder
		AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		// Inexact daily RTC alarm whose first firing is one day from now; RTC does not wake the
		// device. The PendingIntent has request code 0 and the same Intent each time, so
		// re-running onCreate replaces the earlier alarm rather than adding another.
		alarmManager.setInexactRepeating(AlarmManager.RTC, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY,
				PendingIntent.getBroadcast(this, 0, new Intent(this, NotifAlarmReceiver.class), 0));
		
	}
	
	private void StartMarketActivity() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(URL_FOR_MARKET));
        startActivity(intent);
	}
	
	private void StartPurchaseList() {
        startPurchaseListHandler.sendEmptyMessage(0);
	}
	
	/**
	 * The product id travels in the Message's data Bundle under the key "pk", which
	 * startBillingHandler reads back.
	 */
	private void StartInAppBilling(String productId) {
		Message message = new Message();
    	Bundle bundle = new Bundle();
    	bundle.putString("pk", productId);
    	message.setData(bundle);		
		startBillingHandler.sendMessage(message);
	}
	
	public void CreateHandlers() {
		// Runs once the game reports loading is done: removes the splash and loads the other
		// banner with this activity as context.
		afterLoadHandler = new Handler() {
			public void handleMessage(Message message) {
				super.handleMessage(message);
				AdMobBanner.RemoveSplash();
				CucBanner.LoadBanner(context);
			}
		};
		
		startOkDialogHandler = new Handler() {
			public void handleMessage(Message message) {
				super.handleMessage(message);
				// obj is the Object[] built in ShowOkDialog, holding the message then the
				// callback.
				Object[] args = (Object[]) message.obj;
				uiThreadDialogs.ShowOkDialog((String) args[0], (ItemCallback) args[1]);
			}
		};
		
		startYesNoDialogHandler = new Handler() {
			public void handleMessage(Message message) {
				super.handleMessage(message);
				Object[] args = (Object[]) message.obj;
				uiThreadDialogs.ShowYesNoDialog((String) args[0], (ItemCallback) args[1], (ItemCallback) args[2]);
			}
		};
		
		startProgressDialogHandler = new Handler() {
			public void handleMessage(Message message) {
				super.handleMessage(message);
				// obj is the boxed wait flag passed to ShowProgressDialog.
				uiThreadDialogs.ShowProgressDialog((Boolean) message.obj);
			}
		};
		
		stopProgressDialogHandler = new Handler() {
			public void handleMessage(Message message) {
				super.handleMessage(message);
				uiThreadDialogs.HideProgressDialog();
			}
		};
		
		startBillingHandler = new Handler() {
			public void handleMessage(Message message) {
				super.handleMessage(message);
				String productId = message.getData().getString("pk");
				
				// When billing is unsupported, the OK dialog goes back through the dialogs
				// wrapper, so it is posted to startOkDialogHandler rather than shown directly.
				if (BillingHelper.IsBillingSupported()) {
					BillingHelper.RequestPurchase(context, productId);
				}
				else {
					dialogs.ShowOkDialog("Billing Service is not supported by your device. Make sure you have Market application installed or try to upgrade it.", null);
				}

			}
		};
		
		startHttpRequestHandler = new Handler() {
			public void handleMessage(Message message) {
				// The token string is read here, after dailyBonusHandler's callback has seen a
				// non-empty token.
				httpRequest.StartRequest(authToken.GetAuthTokenString(), new HttpRequest.HttpRequestCallback() {
					@Override
					public void Event(String result) {
						dialogs.HideProgressDialog();
						// The progress dialog is hidden first. NOTAUTH, BONUS and FAIL each get
						// their own message, and any other string is treated as a server error.
						if (result.equals("NOTAUTH")) {
							dialogs.ShowOkDialog("Server authorization error.", null);
						}
						else if (result.equals("BONUS")) {
							// bonus_time is stored in seconds since the epoch, not milliseconds.
							long currentTime = System.currentTimeMillis() / 1000L;
							Garage.preferences.SetLongParam("bonus_time", currentTime);
							
							// The base is the value shown in the main menu, not the stored
							// preference; e.g. a displayed 350 becomes 550, which is saved and
							// shown in both views.
							long credits = Garage.root.mainMenu.GetCreditsValue();
					        credits += 200;
					        prefs.SetLongParam("credits", credits);
					        Garage.root.mainMenu.SetCreditsValue(credits);
					        Garage.root.slotGame.SetCreditsValue(credits);
							
							dialogs.ShowOkDialog("Your bonus is 200 credits.", null);
						}
						else if (result.equals("FAIL")) {
							dialogs.ShowOkDialog("A 24 hour-period should pass before you can get your next bonus.", null);
						}
						else {
							dialogs.ShowOkDialog("Unexpected error on the server.", null);
						}
					}
				});
			}
		};
		
		this.startPurchaseListHandler = new Handler() {
			public void handleMessage(Message message) {
				Intent intent = new Intent(context, PurchaseList.class);
				context.startActivity(intent);
			}
		};
		
		showExitDialogHandler = new Handler() {
			public void handleMessage(Message message) {
				super.handleMessage(message);
				dialogs.ShowYesNoDialog("Are you sure you want to exit?", new ItemCallback() {
					@Override
					public void Event(long param) {
						finish();
					}
				}, null);
			}
		};
		
		dailyBonusHandler = new Handler() {
			public void handleMessage(Message message) {
				super.handleMessage(message);
				// The progress dialog stays up across the token fetch and the HTTP request; each
				// failure path hides it before showing its message.
				dialogs.ShowProgressDialog(true);
				authToken.GetAuthToken(new AuthToken.GetAuthTokenCallback() {
					@Override
					public void Return(String authToken) {
						// A null or empty token skips the server call entirely.
						if (authToken != null && !authToken.isEmpty()) {
							// The request is started through another message instead of inside the
							// token callback, so it runs on that Handler's looper.
							startHttpRequestHandler.sendEmptyMessage(0);
						}
						else {
							dialogs.HideProgressDialog();
							dialogs.ShowOkDialog("Impossible to get the authorization information. Make sure you have Google account and your Internet connection is ok.", null);
						}
					}
				});
			}
		};		
	}
	
	private void SetShareHandlers() {
		twitterOkHandler = new Handler() {
			public void handleMessage(Message message) {
				// The flag makes the reward one-time: the first completion adds 200 credits and
				// sets twitter_share to 1, and later ones do nothing. The base here is the stored
				// credits, defaulting to SlotScene.CREDITS_DEFAULT_VALUE.
				if (Garage.preferences.GetLongParam("twitter_share", 0) == 0) {
					long credits = Garage.preferences.GetLongParam("credits", SlotScene.CREDITS_DEFAULT_VALUE);
					dialogs.ShowOkDialog("Your bonus is 200 credits.", null);
					credits += 200;
					prefs.SetLongParam("credits", credits);
					prefs.SetLongParam("twitter_share", 1);
					
					Garage.root.mainMenu.HideTwitterPrizeButton();
			        Garage.root.mainMenu.SetCreditsValue(credits);
			        Garage.root.slotGame.SetCreditsValue(credits);	
				}				
			}
		};
		
		facebookOkHandler = new Handler() {
			public void handleMessage(Message message) {
				// Same one-time 200-credit rule, keyed on facebook_share.
				if (Garage.preferences.GetLongParam("facebook_share", 0) == 0) {
					long credits = Garage.preferences.GetLongParam("credits", SlotScene.CREDITS_DEFAULT_VALUE);
					dialogs.ShowOkDialog("Your bonus is 200 credits.", null);
					credits += 200;
					prefs.SetLongParam("credits", credits);
					prefs.SetLongParam("facebook_share", 1);
					
					Garage.root.mainMenu.HideFacebookPrizeButton();
			        Garage.root.mainMenu.SetCreditsValue(credits);
			        Garage.root.slotGame.SetCreditsValue(credits);			        
				}				
			}
		};		
		
		startFacebookHandler = new Handler() {
			public void handleMessage(Message message) {
				super.handleMessage(message);
				uiThreadDialogs.StartFacebook();
			}
		};

		startTwitterHandler = new Handler() {
			public void handleMessage(Message message) {
				super.handleMessage(message);
				uiThreadDialogs.StartTwitter();
			}
		};			
		
		// Gives the share code the two completion Handlers, so its results arrive here as
		// messages.
		Params.SetHandlers(twitterOkHandler, facebookOkHandler);		
	}
	
	@Override
	public void onBackPressed() {
		// Only the yes callback finishes the activity; the no callback is null, so declining
		// leaves it open.
		dialogs.ShowYesNoDialog("Are you sure you want to exit?", new ItemCallback() {
			@Override
			public void Event(long param) {
				finish();
			}
		}, null);	}

	/**
	 * Handles a purchase reported by the billing helper. Stored credits, defaulting to 100, grow
	 * by the pack named in the product id; e.g. 100 plus the 1500 pack gives 1600. A purchased but
	 * unmatched id still rewrites the unchanged total. Any exception, such as a null latest
	 * purchase, shows the same error dialog as a non-purchased result.
	 */
	private Handler transactionHandler = new Handler() {		
		public void handleMessage(Message message) {
			try {
				String productId = BillingHelper.latestPurchase.productId;
				long credits = Garage.preferences.GetLongParam("credits", 100);
				
				if (BillingHelper.latestPurchase.isPurchased()) {
					if (productId.equals("com.synoza.garage.credits500")) {
						dialogs.ShowOkDialog("You\u2019ve successfully purchased 500 credits.", null);
						credits += 500;					
					}
					else if (productId.equals("com.synoza.garage.credits1500")) {
						dialogs.ShowOkDialog("You\u2019ve successfully purchased 1500 credits.", null);
						credits += 1500;					
					}
					else if (productId.equals("com.synoza.garage.credits3000")) {
						dialogs.ShowOkDialog("You\u2019ve successfully purchased 3000 credits.", null);
						credits += 3000;					
					}
					else if (productId.equals("com.synoza.garage.credits5000")) {
						dialogs.ShowOkDialog("You\u2019ve successfully purchased 5000 credits.", null);
						credits += 5000;					
					}
					else if (productId.equals("com.synoza.garage.credits10000")) {
						dialogs.ShowOkDialog("You\u2019ve successfully purchased 10000 credits.", null);
						credits += 10000;					
					}
				
			        prefs.SetLongParam("credits", credits);
			        Garage.root.mainMenu.SetCreditsValue(credits);
			        Garage.root.slotGame.SetCreditsValue(credits);
				}
				else {
					dialogs.ShowOkDialog("An unexpected error occurred while processing your purchase. " +
							"Make sure your Internet connection has not failed.", null);
				}
			} catch (Exception e) {
				dialogs.ShowOkDialog("An unexpected error occurred while processing your purchase. " +
						"Make sure your Internet connection has not failed.", null);
			}			
		}
	};
	
	public void onDestroy() {
		// Hides the banner and stops the billing service before the activity's own teardown.
		AdMobBanner.HideBanner();
		BillingHelper.StopService();
		super.onDestroy();
	}
	
}
