/*
 * Starts the activity whose Intent is held by the ShareItem at the tapped dialog position, using
 * request code 2.
 */
package com.jalrorex.ui;

import android.content.DialogInterface;

import java.util.ArrayList;

class ActivityPickListener implements DialogInterface.OnClickListener {
	final MActivity activity;
	final ArrayList items;

	ActivityPickListener(MActivity a, ArrayList i) {
		activity = a;
		items = i;
	}

	@Override
	public void onClick(DialogInterface d, int which) {

		activity.startActivityForResult(((ShareItem) items.get(which)).intent,
				2);
	}
}
