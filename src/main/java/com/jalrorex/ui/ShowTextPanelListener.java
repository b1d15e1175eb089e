/*
 * Shows textPanel; TextItemClickListener hides it again when an item is tapped.
 */
package com.jalrorex.ui;

import android.view.View;

class ShowTextPanelListener implements View.OnClickListener {
	final SActivity activity;

	ShowTextPanelListener(SActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.textPanel.setVisibility(View.VISIBLE);
	}
}
