/*
 * Makes previewPanel INVISIBLE, which keeps its layout space, unlike the GONE used by
 * HidePanelRunnable.
 */
package com.jalrorex.ui;

import android.view.View;

class HideBottomPanelClickListener implements View.OnClickListener {
	final SActivity activity;

	HideBottomPanelClickListener(SActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.previewPanel.setVisibility(View.INVISIBLE);
	}
}
