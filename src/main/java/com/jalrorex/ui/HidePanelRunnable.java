/*
 * Runnable that sets SActivity's previewPanel to GONE, so it also gives up its layout space.
 */
package com.jalrorex.ui;

import android.view.View;

class HidePanelRunnable implements Runnable {
	final SActivity activity;

	HidePanelRunnable(SActivity a) {
		activity = a;
	}

	@Override
	public void run() {
		activity.previewPanel.setVisibility(View.GONE);
	}
}
