/*
 * Builds the Android screen. The game view fills a relative layout inflated from R.layout.main, an
 * ad view sits hidden at its top centre, and a splash screen is made on the layout, shown and
 * played. All state is static, so Initialize must run before RemoveSplash. Banner visibility
 * changes are posted to the UI thread because the game calls them from its own render thread.
 */
package com.synoza.garage;

import android.view.View;
import android.widget.RelativeLayout;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.ads.AdView;

public class AdMobBanner {
	private static AndroidApplication activity;
	private static AdView adView;
	private static SplashScreen splash;

	public static void Initialize(ApplicationListener game, AndroidApplication context) {
		activity = context;
		RelativeLayout layout = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.main, null);

		View gameView = activity.initializeForView(game, new AndroidApplicationConfiguration());
		layout.addView(gameView, new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT));

		adView = new AdView(activity);
		adView.setVisibility(View.GONE);
		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		layout.addView(adView, adParams);

		splash = new SplashScreen(layout, activity);
		splash.Show();
		splash.Play();

		// The layout becomes the content view only after all three parts have been set up.
		activity.setContentView(layout);
	}

	public static void ShowBanner() {
		SetBannerVisibility(View.VISIBLE);
	}

	public static void HideBanner() {
		SetBannerVisibility(View.GONE);
	}

	public static void RemoveSplash() {
		splash.Remove();
	}

	private static void SetBannerVisibility(final int visibility) {
		// Before Initialize there is no view, so show and hide do nothing.
		if (adView == null) {
			return;
		}
		// Copied into a final local so that the runnable can capture it.
		final AdView view = adView;
		activity.runOnUiThread(new Runnable() {
			public void run() {
				view.setVisibility(visibility);
			}
		});
	}
}
