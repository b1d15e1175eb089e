/*
 * MActivity variant: resetEditor plus a null previewView bitmap, leaving previewPanel's visibility
 * as it is.
 */
package com.jalrorex.ui;

import android.view.View;

class ResetImageClickListener implements View.OnClickListener {
	final MActivity activity;

	ResetImageClickListener(MActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.resetEditor();
		activity.previewView.setBitmap(null);
	}
}
