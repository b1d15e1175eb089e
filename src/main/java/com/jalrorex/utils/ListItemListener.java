package com.jalrorex.utils;

/**
 * Told by the chat head's sticker list once a sticker has been sent, so that its dialog closes.
 */
public interface ListItemListener {
	/**
	 * No arguments; each implementer closes its own dialog.
	 */
	void dismissDialog();
}
