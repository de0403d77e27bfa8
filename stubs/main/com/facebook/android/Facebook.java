// Stands in for the Facebook Android SDK's com.facebook.android.Facebook: authorize and the feed dialog
// complete (later, on the main looper, as the real dialogs do) unless the phone has no network connection;
// then the listener gets onError.
package com.facebook.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class Facebook {
	public interface DialogListener {
		public void onComplete(Bundle values);
		public void onFacebookError(FacebookError e);
		public void onError(DialogError e);
		public void onCancel();
	}

	public Facebook(String appId) {
	}

	public void authorize(Activity activity, DialogListener listener) {
		Bundle values = new Bundle();
		values.putString("access_token", "stand-in-token");
		Answer(activity, "https://m.facebook.com/dialog/oauth", values, listener);
	}

	public void dialog(Context context, String action, Bundle params, DialogListener listener) {
		Bundle values = new Bundle();
		values.putString("post_id", "stand-in-post");
		Answer(context, "https://m.facebook.com/dialog/" + action, values, listener);
	}

	public void authorizeCallback(int requestCode, int resultCode, Intent data) {
	}

	private void Answer(Context context, final String url, final Bundle values, final DialogListener listener) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		final boolean connected = info != null && info.isConnected();
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (connected) {
					listener.onComplete(values);
				}
				else {
					listener.onError(new DialogError("No network connection", -2, url));
				}
			}
		});
	}
}
