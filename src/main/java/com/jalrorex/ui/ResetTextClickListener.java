/*
 * Passes an empty string to addTextSticker, the same call AddTextDialogListener makes with typed
 * text.
 */
package com.jalrorex.ui;

import android.view.View;

class ResetTextClickListener implements View.OnClickListener {
	final SActivity activity;

	ResetTextClickListener(SActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.addTextSticker("");
	}
}
