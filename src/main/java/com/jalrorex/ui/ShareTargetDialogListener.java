/*
 * SActivity version of the pick handler: launches the Intent of the ShareTarget at the tapped
 * position with request code 2.
 */
package com.jalrorex.ui;

import android.content.DialogInterface;

import java.util.ArrayList;

class ShareTargetDialogListener implements DialogInterface.OnClickListener {
	final SActivity activity;
	final ArrayList items;

	ShareTargetDialogListener(SActivity a, ArrayList i) {
		activity = a;
		items = i;
	}

	@Override
	public void onClick(DialogInterface d, int which) {
		activity.startActivityForResult(((ShareTarget) items.get(which)).intent, 2);
	}
}
