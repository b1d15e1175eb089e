/*
 * Click handler that hides MActivity's inputDialog without applying the typed text.
 */
package com.jalrorex.ui;

import android.view.View;

class HidePanelClickListener implements View.OnClickListener {
	final MActivity activity;

	HidePanelClickListener(MActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.inputDialog.hide();
	}
}
