package com.jalrorex.ui;

/**
 * What the host of a chat head offers: its background colour, the sticker at a point, and closing
 * its sticker dialog.
 */
public interface ChatHeadCallback {
	void setBGColor(int color);

	StickerView getItemAt(float x, float y);

	void dismissDialog();
}
