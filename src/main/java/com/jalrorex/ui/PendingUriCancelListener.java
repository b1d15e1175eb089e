package com.jalrorex.ui;

import android.content.DialogInterface;

/**
 * Cancelling the dialog deletes the pending capture file through the content resolver and clears
 * the Uri.
 */
class PendingUriCancelListener implements DialogInterface.OnCancelListener {
	final MActivity activity;

	PendingUriCancelListener(MActivity a) {
		activity = a;
	}

	@Override
	public void onCancel(DialogInterface d) {
		if (activity.captureUri != null) {
			activity.getContentResolver().delete(activity.captureUri, null, null);
			// The Uri is cleared so that a later cancel does not delete the same Uri again.
			activity.captureUri = null;
		}
	}
}
