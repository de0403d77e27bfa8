/*
 * Shows a "Loading..." progress dialog on a looper thread that the constructor starts, until Stop
 * clears running and quits that looper.
 */
package com.synoza.garage;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Looper;

public class ProgressDialogTest implements Runnable {
	
	private ProgressDialog progressDialog;
	private Context context;
	private volatile boolean running = true;
	private volatile Looper looper;
	
	public ProgressDialogTest(Context context) {
		this.context = context;
		Thread thread = new Thread(this);
		thread.start();
	}
	
	public void Stop() {
		running = false;
		if (looper != null)
			looper.quit();
	}
	
	@Override
	public void run() {
        Looper.prepare();
        looper = Looper.myLooper();
		progressDialog = ProgressDialog.show(context, "", "Loading...");
		// loop() returns only after Stop calls quit, and then the dialog is dismissed.
		while (running) {
			Looper.loop();
		}
		progressDialog.dismiss();
	}
	
}
