// Stands in for the phone's Market billing service (com.android.vending's MarketBillingService): billing
// is supported, and every purchase comes back canceled unless a test sets `paid`.
package com.synoza.device;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import com.synoza.Billing.BillingHelper;

public class MarketBillingStandIn {
	public static boolean paid = false;

	private Messenger messenger = new Messenger(new Handler(Looper.getMainLooper()) {
		public void handleMessage(Message message) {
			Message reply = Message.obtain(null, message.what);
			Bundle data = new Bundle();
			switch (message.what) {
			case BillingHelper.CHECK_BILLING_SUPPORTED:
				data.putInt(BillingHelper.RESPONSE_CODE, BillingHelper.RESULT_OK);
				break;
			case BillingHelper.REQUEST_PURCHASE:
				data.putString(BillingHelper.ITEM_ID, message.getData().getString(BillingHelper.ITEM_ID));
				data.putInt(BillingHelper.PURCHASE_STATE,
						paid ? BillingHelper.PURCHASE_STATE_PURCHASED : BillingHelper.PURCHASE_STATE_CANCELED);
				break;
			}
			reply.setData(data);
			try {
				message.replyTo.send(reply);
			} catch (RemoteException e) {
				throw new RuntimeException(e);
			}
		}
	});

	public IBinder getBinder() {
		return messenger.getBinder();
	}

	public static void Register() {
		Intent intent = new Intent(BillingHelper.MARKET_BIND_ACTION).setPackage(BillingHelper.MARKET_PACKAGE);
		Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
				intent, new ComponentName(BillingHelper.MARKET_PACKAGE, "MarketBillingService"),
				new MarketBillingStandIn().getBinder());
	}
}
