/*
 * SActivity counterpart of the apply-text click: hides searchDialog, restyles textOverlay with the
 * typed text and colors, and posts a re-render in 500 ms.
 */
package com.jalrorex.ui;

import android.view.View;

class ApplyTextOverlayListener implements View.OnClickListener {
	final SActivity activity;

	ApplyTextOverlayListener(SActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.searchDialog.hide();
		activity.textOverlay.setTextStyle("" + activity.inputField.getText(),
				activity.topColor, activity.bottomColor);
		activity.retryRenderHandler.sendEmptyMessageDelayed(0, 500);
	}
}
