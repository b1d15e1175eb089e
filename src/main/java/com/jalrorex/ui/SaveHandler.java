/*
 * Any message, whatever its what value, makes MainActivity convert captureView to a bitmap through
 * viewToBitmap.
 */
package com.jalrorex.ui;

import android.os.Handler;
import android.os.Message;

class SaveHandler extends Handler {
	final MainActivity activity;

	SaveHandler(MainActivity a) {
		activity = a;
	}

	@Override
	public void handleMessage(Message msg) {

		activity.viewToBitmap(activity.captureView);
	}
}
