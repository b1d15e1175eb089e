/*
 * Click handler that calls setSheetVisible(false) on SActivity.
 */
package com.jalrorex.ui;

import android.view.View;

class HideSheetListener implements View.OnClickListener {
	final SActivity activity;

	HideSheetListener(SActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.setSheetVisible(false);
	}
}
