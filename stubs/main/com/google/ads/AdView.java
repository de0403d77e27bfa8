// Stands in for the AdMob SDK's ad view (com.google.ads.AdView): a plain view showing "Ad".
package com.google.ads;

import android.content.Context;
import android.widget.TextView;

public class AdView extends TextView {
	public AdView(Context context) {
		super(context);
		setText("Ad");
	}
}
