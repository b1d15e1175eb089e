/*
 * Hides inputDialog, restyles textOverlay with the typed text and both colors, and posts a
 * re-render 500 ms later.
 */
package com.jalrorex.ui;

import android.view.View;

class ApplyTextClickListener implements View.OnClickListener {
	final MActivity activity;

	ApplyTextClickListener(MActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.inputDialog.hide();
		activity.textOverlay.setTextStyle("" + activity.inputField.getText(),
				activity.topColor, activity.bottomColor);
		// Cleared so the delayed re-render starts with its full retry allowance.
		activity.retryCount = 0;
		activity.retryRenderHandler.sendEmptyMessageDelayed(0, 500);
	}
}
