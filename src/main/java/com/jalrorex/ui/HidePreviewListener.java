/*
 * Click handler that calls setPreviewVisible(false) on the activity.
 */
package com.jalrorex.ui;

import android.view.View;

class HidePreviewListener implements View.OnClickListener {
	final MActivity activity;

	HidePreviewListener(MActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.setPreviewVisible(false);
	}
}
