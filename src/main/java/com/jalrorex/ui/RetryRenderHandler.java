/*
 * Re-renders textOverlay into the existing currentSticker after a text or color change, reposting
 * itself every 500 ms while renderOverlay returns null.
 */
package com.jalrorex.ui;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

class RetryRenderHandler extends Handler {
	final MActivity activity;

	RetryRenderHandler(MActivity a) {
		activity = a;
	}

	@Override
	public void handleMessage(Message msg) {
		Bitmap tempBitmap = activity.renderOverlay(activity.textOverlay);
		if (tempBitmap != null) {
			activity.retryCount = 0;
			// currentSticker must already exist, for example one built by MemeRenderHandler; here
			// the bitmap is set without copying, unlike the paths that create stickers.
			activity.currentSticker.setBitmap(tempBitmap);
			activity.currentSticker.setTextStyle(activity.textOverlay.getText(),
					activity.textOverlay.getBorderColor(), activity.textOverlay.getFillColor());
		} else {
			// overlay not laid out yet: retry later, up to maxRetries times
			if (activity.retryCount < activity.maxRetries) {
				activity.retryCount += 1;
				activity.retryRenderHandler.sendEmptyMessageDelayed(msg.what, 500);

			} else {
				activity.retryCount = 0;
			}
		}
	}

}
