/*
 * Builds text stickers from textOverlay, one step per message. What 1001 adds a sticker and shows
 * its bitmap in the preview panel; 1002 adds the top caption near the container's top edge,
 * switches the overlay text and posts 1003, which adds the bottom caption near the lower edge.
 * Whenever renderOverlay returns null, the same message is reposted after 500 ms and counted in
 * activity.retryCount, which RetryRenderHandler also uses.
 */
package com.jalrorex.ui;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;

class MemeRenderHandler extends Handler {
	final MActivity activity;

	MemeRenderHandler(MActivity a) {
		activity = a;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1001: {
			Bitmap tempBitmap = activity.renderOverlay(activity.textOverlay);
			if (tempBitmap != null) {
				activity.retryCount = 0;
				// copy with true gives the sticker and preview a mutable bitmap of their own,
				// apart from the one renderOverlay returned.
				Bitmap toDraw = tempBitmap.copy(tempBitmap.getConfig(), true);
				activity.currentSticker = new StickerView(activity, toDraw);
				activity.currentSticker.setTextStyle(activity.textOverlay.getText(),
						activity.textOverlay.getBorderColor(), activity.textOverlay.getFillColor());
				
				
				activity.stickerContainer.addView(activity.currentSticker);

				activity.previewPanel.setVisibility(View.VISIBLE);
				activity.previewView.setBitmap(toDraw);
			} else {
				// overlay not laid out yet: retry later, up to maxRetries times
				if (activity.retryCount < activity.maxRetries) {
					activity.retryCount += 1;
					activity.memeRenderHandler.sendEmptyMessageDelayed(msg.what,
							500);

				} else {
					// Past maxRetries the count is reset and this sticker is dropped; with
					// maxRetries 3, counts go 1, 2, 3, and the fourth null result gives up.
					activity.retryCount = 0;
				}
			}
			break;
		}
		case 1002: {

			// top text
			Bitmap tempBitmap = activity.renderOverlay(activity.textOverlay);
			if (tempBitmap != null) {
				activity.retryCount = 0;
				Bitmap toDraw = tempBitmap.copy(tempBitmap.getConfig(),
						true);
				// Worked example: container Y 100 and dpToPx returning 90 give top 190; width 1080
				// gives left 540, both passed to StickerView.
				int top = (int) activity.stickerContainer.getY()
						+ (int) MActivity.dpToPx(activity, 30);
				int left = activity.stickerContainer.getWidth() / 2;
				activity.currentSticker = new StickerView(activity, toDraw, left, top);
				activity.currentSticker.setTextStyle(activity.textOverlay.getText(),
						activity.textOverlay.getBorderColor(), activity.textOverlay.getFillColor());
				activity.stickerContainer.addView(activity.currentSticker);
				// the bottom text is rendered next
				activity.textOverlay.setText("BOTTOM TEXT");
				activity.memeRenderHandler.sendEmptyMessageDelayed(1003,
						500);
			} else {
				// A top render that keeps failing gives up without ever posting 1003, so no bottom
				// caption is added.
				if (activity.retryCount < activity.maxRetries) {
					activity.retryCount += 1;
					activity.memeRenderHandler.sendEmptyMessageDelayed(
							msg.what, 500);

				} else {
					activity.retryCount = 0;
				}
			}
			break;
		}
		case 1003: {
			// bottom text:
			Bitmap tempBitmap = activity.renderOverlay(activity.textOverlay);
			if (tempBitmap != null) {
				activity.retryCount = 0;
				Bitmap toDraw = tempBitmap.copy(tempBitmap.getConfig(), true);
				// The container's lower edge in parent coordinates; Y 100 and height 800 give 900,
				// and top is 900 minus dpToPx(30).
				int bottom = (int) (activity.stickerContainer.getY() + activity.stickerContainer.getHeight());
				int left = activity.stickerContainer.getWidth() / 2;
				int top = bottom - (int) MActivity.dpToPx(activity, 30);
				activity.currentSticker = new StickerView(activity, toDraw, left, top);
				activity.currentSticker.setTextStyle(activity.textOverlay.getText(),
						activity.textOverlay.getBorderColor(), activity.textOverlay.getFillColor());

				activity.stickerContainer.addView(activity.currentSticker);
			} else {
				if (activity.retryCount < activity.maxRetries) {
					activity.retryCount += 1;
					activity.memeRenderHandler.sendEmptyMessageDelayed(msg.what,
							500);

				} else {
					activity.retryCount = 0;
				}
			}
			break;
		}

		default:
			break;
		}
	}
}
