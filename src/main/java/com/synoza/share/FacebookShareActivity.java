/*
 * Authorizes the user with Facebook when the activity is created and, only after authorization
 * succeeds, opens the feed dialog filled from the Params constants. A finished post signals the
 * Facebook handler in Params and closes the activity. Cancelling at either step closes it. Errors
 * at either step are logged and shown in an alert whose OK button closes it. onActivityResult
 * hands results back to the Facebook object so authorization can complete when it returns through
 * another activity.
 */
package com.synoza.share;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.badlogic.gdx.Gdx;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;

public class FacebookShareActivity extends Activity {
	private Facebook facebook = new Facebook("YOUR_FACEBOOK_APP_ID");
	/**
	 * Holds this activity so the nested listener can pass it to facebook.dialog, where plain this
	 * would mean the listener.
	 */
	private FacebookShareActivity self;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		self = this;
		setContentView(com.synoza.garage.R.layout.share);
		Button returnButton = (Button) findViewById(com.synoza.garage.R.id.return_button);
		returnButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		// Only onComplete here leads on to the post; every other outcome ends the screen.
		facebook.authorize(this, new Facebook.DialogListener() {
			@Override
			public void onComplete(Bundle values) {
				Bundle params = new Bundle();
				params.putString("link", Params.LINK);
				params.putString("caption", Params.CAPTION);
				params.putString("description", Params.DESCRIPTION);
				params.putString("picture", Params.PICTURE);
				facebook.dialog(self, "feed", params, new Facebook.DialogListener() {
					@Override
					public void onFacebookError(FacebookError e) {
						Gdx.app.log("SHARE", "Post OnFacebookError: " + e.getMessage());
						ShowErrorMessage("Error");
					}
					
					@Override
					public void onError(DialogError e) {
						Gdx.app.log("SHARE", "Post OnError: " + e.getMessage());
						ShowErrorMessage("Error");
					}

					@Override
					public void onComplete(Bundle values) {
						Gdx.app.log("SHARE", "Post OnComplete");
						// Params.SetHandlers must already have stored a non-null Facebook handler;
						// the empty message has what equal to 0.
						Params.facebookOkHandler.sendEmptyMessage(0);
						finish();
					}

					@Override
					public void onCancel() {
						Gdx.app.log("SHARE", "Post OnCancel");
						finish();
					}
				});
			}

			@Override
			public void onFacebookError(FacebookError error) {
				Gdx.app.log("SHARE", "OnFacebookError: " + error.getMessage());
				ShowErrorMessage("Error");
			}

			@Override
			public void onError(DialogError e) {
				Gdx.app.log("SHARE", "OnError");
				ShowErrorMessage("Error");
			}

			@Override
			public void onCancel() {
				Gdx.app.log("SHARE", "OnCancel");
				finish();
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes the result on so the Facebook object can finish a pending authorize call and
		// reach its listener.
		facebook.authorizeCallback(requestCode, resultCode, data);
	}
	
	/**
	 * The alert is cancelable with no cancel listener, so dismissing it with Back leaves the
	 * activity open; only OK finishes it.
	 */
	private void ShowErrorMessage(String info) {		
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		 
        alertDialog.setMessage(info);
        alertDialog.setCancelable(true);
        
        alertDialog.setNeutralButton("Ok", new DialogInterface.OnClickListener() {
       	 
            public void onClick(DialogInterface dialog, int which) {
            	finish();
            }
        });
 
        AlertDialog dialog = alertDialog.create();
        dialog.show();
    }
}
