/*
 * Dialog button handler with an empty body; the click has no effect beyond the dialog's default
 * dismissal.
 */
package com.jalrorex.ui;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
	final SActivity activity;

	CancelDialogListener(SActivity a) {
		activity = a;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}
}
