/*
 * Hides searchDialog, leaving the input field's text untouched.
 */
package com.jalrorex.ui;

import android.view.View;

class HideSearchClickListener implements View.OnClickListener {
	final SActivity activity;

	HideSearchClickListener(SActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.searchDialog.hide();
	}
}
