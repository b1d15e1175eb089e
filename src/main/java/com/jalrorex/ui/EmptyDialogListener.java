/*
 * Dialog click handler whose body is empty, so only the default dismissal happens.
 */
package com.jalrorex.ui;

import android.content.DialogInterface;

class EmptyDialogListener implements DialogInterface.OnClickListener {
	final MActivity activity;

	EmptyDialogListener(MActivity a) {
		activity = a;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}
}
