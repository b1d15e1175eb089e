/*
 * Calls resetEditor, then makes previewPanel INVISIBLE and clears previewView by passing a null
 * bitmap.
 */
package com.jalrorex.ui;

import android.view.View;

class ResetImageAndHidePanelListener implements View.OnClickListener {
	final SActivity activity;

	ResetImageAndHidePanelListener(SActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.resetEditor();
		activity.previewPanel.setVisibility(View.INVISIBLE);
		activity.previewView.setBitmap(null);
	}
}
