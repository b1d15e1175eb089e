/*
 * Button handler with an empty body; clicking only lets the dialog close by its default behavior.
 */
package com.jalrorex.ui;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
	final MActivity activity;

	DialogDismissListener(MActivity a) {
		activity = a;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}
}
