/*
 * SActivity's render handler: 1001 adds a sticker from textOverlay and shows it in the preview
 * panel, while 1003 adds one placed at baseView's lower edge. Unlike MemeRenderHandler it has no
 * retry path and no 1002 step, so the render must succeed on the first call.
 */
package com.jalrorex.ui;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;

class SecondRenderHandler extends Handler {
	final SActivity activity;

	SecondRenderHandler(SActivity a) {
		activity = a;
	}

	@Override
	public void handleMessage(Message msg) {
		Bitmap bitMap;
		switch (msg.what) {
		case 1001:
			bitMap = SActivity.renderOverlay(activity.textOverlay);
			Bitmap toDraw = bitMap.copy(bitMap.getConfig(), true);
			activity.currentSticker = new StickerView(activity, toDraw);
			activity.currentSticker.setTextStyle(activity.textOverlay
					.getText(), activity.textOverlay.getBorderColor(),
					activity.textOverlay.getFillColor());
			activity.stickerContainer.addView(activity.currentSticker);
			activity.previewPanel.setVisibility(View.VISIBLE);
			activity.previewView.setBitmap(toDraw);
			break;
		case 1003:
			bitMap = SActivity.renderOverlay(activity.textOverlay);
			Bitmap toDraw2 = bitMap.copy(bitMap.getConfig(), true);
			// baseView's bottom edge in parent coordinates, e.g. Y 50 and height 600 give 650; the
			// x argument is half the container width.
			int y = (int)(activity.baseView.getY() + activity.baseView.getHeight());
			activity.currentSticker = new StickerView(activity, toDraw2,activity.stickerContainer.getWidth() / 2, y);
			activity.currentSticker.setTextStyle(activity.textOverlay
					.getText(), activity.textOverlay.getBorderColor(),
					activity.textOverlay.getFillColor());
			activity.stickerContainer.addView(activity.currentSticker);
			break;
		default:
			break;
		}

	}
}
