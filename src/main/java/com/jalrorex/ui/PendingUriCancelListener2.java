package com.jalrorex.ui;

import android.content.DialogInterface;

import java.io.File;

/**
 * Deletes the pending capture file on cancel and clears the Uri so it is deleted only once.
 */
class PendingUriCancelListener2 implements DialogInterface.OnCancelListener {
	final SActivity activity;

	PendingUriCancelListener2(SActivity a) {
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
