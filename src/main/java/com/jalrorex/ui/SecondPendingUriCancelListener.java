/*
 * On cancel, deletes the pending camera file named by captureUri and nulls the field; with
 * captureUri already null, a cancel does nothing.
 */
package com.jalrorex.ui;

import android.content.DialogInterface;

import java.io.File;

class SecondPendingUriCancelListener implements DialogInterface.OnCancelListener {
	final SActivity activity;

	SecondPendingUriCancelListener(SActivity a) {
		activity = a;
	}

	@Override
	public void onCancel(DialogInterface d) {
		if (activity.captureUri != null) {
			new File(activity.captureUri.getPath()).delete();
			activity.captureUri = null;
		}
	}
}
