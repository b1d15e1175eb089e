/*
 * Removes the most recently added sticker from stickerList, if there is one, and refreshes; with
 * an empty list it only refreshes.
 */
package com.jalrorex.ui;

import android.view.View;

class UndoClickListener implements View.OnClickListener {
	final MainActivity activity;

	UndoClickListener(MainActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		if (activity.stickerList.size() > 0)
			activity.stickerList.remove(activity.stickerList.size() - 1);
		activity.refresh();
	}
}
