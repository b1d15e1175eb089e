/*
 * On any message, renders textOverlay with the static SActivity.renderOverlay, makes a mutable
 * copy and constructs a StickerView from it.
 */
package com.jalrorex.ui;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

class SecondImageHandler extends Handler {
	final SActivity activity;

	SecondImageHandler(SActivity a) {
		activity = a;
	}

	@Override
	public void handleMessage(Message msg) {
		Bitmap bitMap = SActivity.renderOverlay(activity.textOverlay);
		Bitmap toDraw = bitMap.copy(bitMap.getConfig(), true);
		new StickerView(activity, toDraw);
	}
}
