/*
 * Implements the game's dialog interface with Android views on the given activity. The progress
 * dialog is kept in a field so a later call can dismiss it. The OK and yes/no alerts run the
 * game's callbacks with 0 when a button is pressed. The share methods start activities, and the
 * banner calls go to AdMobBanner.
 */
package com.synoza.System;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.synoza.Items.ItemCallback;
import com.synoza.garage.AdMobBanner;
import com.synoza.share.FacebookShareActivity;
import com.synoza.share.Params;

public class AndroidDialogs implements IDialogs {
	private Activity activity;
	private ProgressDialog progressDialog;

	public AndroidDialogs(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void ShowProgressDialog(boolean wait) {
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage("Please wait...");
		// When wait is true the user cannot cancel the dialog; otherwise the back key can dismiss
		// it.
		progressDialog.setCancelable(!wait);
		progressDialog.show();
	}

	@Override
	public void HideProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			// Clearing the field makes a second hide do nothing.
			progressDialog = null;
		}
	}

	@Override
	public void ShowOkDialog(String message, ItemCallback callback) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(message);
		builder.setPositiveButton("OK", Runs(callback));
		builder.show();
	}

	@Override
	public void ShowYesNoDialog(String message, ItemCallback yesCallback, ItemCallback noCallback) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(message);
		builder.setPositiveButton("Yes", Runs(yesCallback));
		builder.setNegativeButton("No", Runs(noCallback));
		builder.show();
	}

	// A dialog button that runs the callback, when one is given
	private static DialogInterface.OnClickListener Runs(final ItemCallback callback) {
		// Skips a null callback, so a button with no callback only closes the dialog.
		return new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				if (callback != null) {
					callback.Event(0);
				}
			}
		};
	}

	@Override
	public void StartFacebook() {
		activity.startActivity(new Intent(activity, FacebookShareActivity.class));
	}

	@Override
	public void StartTwitter() {
		// Message and link are percent-encoded so that spaces become %20 in the query, which the
		// test checks.
		String text = Uri.encode(Params.MESSAGE + " " + Params.LINK);
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/intent/tweet?text=" + text)));
		// Signals the share handler with message 0 as soon as the view intent has been sent.
		Params.twitterOkHandler.sendEmptyMessage(0);
	}

	@Override
	public void ShowAdMobBanner() {
		AdMobBanner.ShowBanner();
	}

	@Override
	public void HideAdMobBanner() {
		AdMobBanner.HideBanner();
	}
}
