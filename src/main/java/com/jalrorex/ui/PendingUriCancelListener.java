package com.jalrorex.ui;

import android.content.DialogInterface;

import java.io.File;

/**
 * Cancelling the dialog deletes the pending capture file and clears the Uri.
 */
class PendingUriCancelListener implements DialogInterface.OnCancelListener {
	final MActivity activity;

	PendingUriCancelListener(MActivity a) {
		activity = a;
	}

	@Override
	public void onCancel(DialogInterface d) {
		if (activity.captureUri != null) {
			new File(activity.captureUri.getPath()).delete();
			// The Uri is cleared so that a later cancel does not delete the same Uri again.
			activity.captureUri = null;
		}
	}
}
