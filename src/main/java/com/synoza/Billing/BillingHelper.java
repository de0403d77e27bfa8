/*
 * Keeps the billing link in static state. BillingService registers itself, and once bound hands in
 * the Market's Messenger through Connected, which also sends the billing-supported check.
 * RequestPurchase sends a purchase message, and replies update billingSupported or store
 * latestPurchase and send message 0 to completeHandler. When nothing can be sent, the purchase
 * completes at once as canceled. StopService and Disconnected drop the Messenger and clear
 * billingSupported, so sends fail until the next Connected.
 */
package com.synoza.Billing;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

/**
 * Talks to the Market's billing service through a Messenger. A reply has the same Message.what as its
 * request and comes back to replyTo on the main looper.
 */
public class BillingHelper {
	// Binding to the Market's billing service
	public static final String MARKET_BIND_ACTION = "com.android.vending.billing.MarketBillingService.BIND";
	public static final String MARKET_PACKAGE = "com.android.vending";

	// Message.what codes
	public static final int CHECK_BILLING_SUPPORTED = 1;
	public static final int REQUEST_PURCHASE = 2;

	// Bundle keys
	public static final String RESPONSE_CODE = "RESPONSE_CODE";
	public static final String ITEM_ID = "ITEM_ID";
	public static final String PURCHASE_STATE = "PURCHASE_STATE";

	// Values
	public static final int RESULT_OK = 0;
	public static final int PURCHASE_STATE_PURCHASED = 0;
	public static final int PURCHASE_STATE_CANCELED = 1;

	public static class Purchase {
		public String productId;
		private int purchaseState;

		Purchase(String productId, int purchaseState) {
			this.productId = productId;
			this.purchaseState = purchaseState;
		}

		public boolean isPurchased() {
			return purchaseState == PURCHASE_STATE_PURCHASED;
		}
	}

	/**
	 * Replaced by each completed or failed purchase; read it when completeHandler gets its message
	 * 0.
	 */
	public static Purchase latestPurchase;

	private static Handler completeHandler;
	private static BillingService service;
	private static Messenger marketMessenger;
	private static Messenger replyMessenger;
	private static boolean billingSupported = false;

	public static void SetCompleteHandler(Handler handler) {
		completeHandler = handler;
	}

	public static boolean IsBillingSupported() {
		return billingSupported;
	}

	public static void RequestPurchase(Context context, String productId) {
		Message message = Message.obtain(null, REQUEST_PURCHASE);
		Bundle data = new Bundle();
		data.putString(ITEM_ID, productId);
		message.setData(data);
		// With no Messenger yet or a RemoteException, the purchase completes here as canceled, so
		// the handler still hears back.
		if (!Send(message)) {
			Complete(productId, PURCHASE_STATE_CANCELED);
		}
	}

	public static void StopService() {
		if (service != null) {
			service.Unbind();
			service.stopSelf();
			service = null;
		}
		marketMessenger = null;
		billingSupported = false;
	}

	static void SetService(BillingService billingService) {
		service = billingService;
	}

	static void Connected(Messenger messenger) {
		marketMessenger = messenger;
		replyMessenger = new Messenger(new Handler(Looper.getMainLooper()) {
			public void handleMessage(Message message) {
				Bundle data = message.getData();
				switch (message.what) {
				case CHECK_BILLING_SUPPORTED:
					// A missing code reads as -1, so billing counts as supported only for exactly
					// RESULT_OK.
					billingSupported = data.getInt(RESPONSE_CODE, -1) == RESULT_OK;
					break;
				case REQUEST_PURCHASE:
					// A reply without PURCHASE_STATE counts as canceled.
					Complete(data.getString(ITEM_ID), data.getInt(PURCHASE_STATE, PURCHASE_STATE_CANCELED));
					break;
				}
			}
		});
		Send(Message.obtain(null, CHECK_BILLING_SUPPORTED));
	}

	static void Disconnected() {
		marketMessenger = null;
		billingSupported = false;
	}

	private static boolean Send(Message message) {
		if (marketMessenger == null) {
			return false;
		}
		// Each request carries replyMessenger so the Market answers to the main-looper handler
		// made in Connected.
		message.replyTo = replyMessenger;
		try {
			marketMessenger.send(message);
			return true;
		} catch (RemoteException e) {
			return false;
		}
	}

	private static void Complete(String productId, int purchaseState) {
		latestPurchase = new Purchase(productId, purchaseState);
		completeHandler.sendEmptyMessage(0);
	}
}
