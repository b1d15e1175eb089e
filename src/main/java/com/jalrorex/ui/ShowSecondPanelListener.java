/*
 * Makes secondPanel visible; SecondPanelItemClickListener sets it back to GONE once a label is
 * picked.
 */
package com.jalrorex.ui;

import android.view.View;

class ShowSecondPanelListener implements View.OnClickListener {
	final SActivity activity;

	ShowSecondPanelListener(SActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.secondPanel.setVisibility(View.VISIBLE);
	}
}
