// Stands in for the Facebook Android SDK's com.facebook.android.DialogError.
package com.facebook.android;

public class DialogError extends Throwable {
	public DialogError(String message, int errorCode, String failingUrl) {
		super(message);
	}
}
