/*
 * In onCreate the service registers itself with BillingHelper and binds to the Market package by
 * its bind action. The connection wraps the Market's binder in a Messenger for
 * BillingHelper.Connected and reports loss through Disconnected. Nothing can bind to this service,
 * since onBind returns null.
 */
package com.synoza.Billing;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;

/**
 * Started by GarageActivity; binds to the Market's billing service and hands its Messenger to
 * BillingHelper.
 */
public class BillingService extends Service {
	private boolean bound = false;

	private ServiceConnection connection = new ServiceConnection() {
		public void onServiceConnected(ComponentName name, IBinder binder) {
			BillingHelper.Connected(new Messenger(binder));
		}

		public void onServiceDisconnected(ComponentName name) {
			BillingHelper.Disconnected();
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		BillingHelper.SetService(this);
		Intent intent = new Intent(BillingHelper.MARKET_BIND_ACTION).setPackage(BillingHelper.MARKET_PACKAGE);
		bound = bindService(intent, connection, Context.BIND_AUTO_CREATE);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		Unbind();
		super.onDestroy();
	}

	/**
	 * The flag keeps unbindService from running twice when StopService calls this and stopSelf
	 * then leads to onDestroy.
	 */
	void Unbind() {
		if (bound) {
			unbindService(connection);
			bound = false;
		}
	}
}
