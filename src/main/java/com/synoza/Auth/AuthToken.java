package com.synoza.Auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * Asks AccountManager for an auth token of the phone's Google account (token type "ah", the one
 * App Engine's login takes) and hands it to the callback on the main thread: null when there is no
 * account, no token or an error.
 */
public class AuthToken {

	private static final String ACCOUNT_TYPE = "com.google";
	private static final String TOKEN_TYPE = "ah";

	private Context context;
	private String authToken = null;

	public interface GetAuthTokenCallback {
		public void Return(String authToken);
	}

	public AuthToken(Context context) {
		this.context = context;
	}

	public void GetAuthToken(final GetAuthTokenCallback callback) {
		try {
			AccountManager accountManager = AccountManager.get(context);
			Account[] accounts = accountManager.getAccountsByType(ACCOUNT_TYPE);
			if (accounts.length == 0) {
				Return(callback, null);
				return;
			}

			// With an Activity the AccountManager may prompt the user itself; without one it
			// answers with an intent instead of a token, which counts as no token.
			Activity activity = context instanceof Activity ? (Activity) context : null;
			accountManager.getAuthToken(accounts[0], TOKEN_TYPE, null, activity, new AccountManagerCallback<Bundle>() {
				@Override
				public void run(AccountManagerFuture<Bundle> future) {
					String token;
					try {
						token = future.getResult().getString(AccountManager.KEY_AUTHTOKEN);
					} catch (Exception e) {
						token = null;
					}
					Return(callback, token);
				}
			}, null);
		} catch (Exception e) {
			Return(callback, null);
		}
	}

	public String GetAuthTokenString() {
		return authToken;
	}

	private void Return(GetAuthTokenCallback callback, String token) {
		authToken = token;
		callback.Return(token);
	}
}
