/*
 * Sets MainActivity's top, bottom and side panels to GONE in one tap; nothing here shows them
 * again.
 */
package com.jalrorex.ui;

import android.view.View;

class HideToolbarsClickListener implements View.OnClickListener {
	final MainActivity activity;

	HideToolbarsClickListener(MainActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.topPanel.setVisibility(View.GONE);
		activity.bottomPanel.setVisibility(View.GONE);
		activity.sidePanel.setVisibility(View.GONE);
	}
}
