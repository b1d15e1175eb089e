/*
 * Refreshes currentSticker in place: renders textOverlay, sets that bitmap without copying, and
 * reapplies the text, border and fill colors; currentSticker must already be set.
 */
package com.jalrorex.ui;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

class SecondUpdateHandler extends Handler {
	final SActivity activity;

	SecondUpdateHandler(SActivity a) {
		activity = a;
	}

	@Override
	public void handleMessage(Message msg) {
		Bitmap bitMap = SActivity.renderOverlay(activity.textOverlay);
		activity.currentSticker.setBitmap(bitMap);
		activity.currentSticker.setTextStyle(activity.textOverlay.getText(),
				activity.textOverlay.getBorderColor(), activity.textOverlay
						.getFillColor());
	}
}
