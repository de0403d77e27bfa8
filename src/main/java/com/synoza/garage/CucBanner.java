/*
 * Shows a dialog offering more games, with a header, the app icon, a go button and a close button.
 * The go button opens the market address from GarageActivity in a view intent and then dismisses
 * the dialog; close only dismisses it.
 */
package com.synoza.garage;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class CucBanner {
	public static void LoadBanner(final Context context) {
		// The dialog is styled by CucBannerDialog and filled from the cucbanner layout, so the ids
		// looked up below must exist in that layout.
		final Dialog dialog = new Dialog(context, R.style.CucBannerDialog);
		dialog.setContentView(R.layout.cucbanner);

		TextView header = (TextView) dialog.findViewById(R.id.header);
		header.setText("More free games for you!");

		ImageView image = (ImageView) dialog.findViewById(R.id.imview);
		image.setImageResource(R.drawable.icon);

		Button goButton = (Button) dialog.findViewById(R.id.go_button);
		goButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(GarageActivity.URL_FOR_MARKET)));
				dialog.dismiss();
			}
		});

		Button closeButton = (Button) dialog.findViewById(R.id.close_button);
		closeButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();
	}
}
