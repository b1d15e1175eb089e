/*
 * Click handler with an empty body, so taps on its view do nothing.
 */
package com.jalrorex.ui;

import android.view.View;

class NoopClickListener implements View.OnClickListener {
	final SActivity activity;

	NoopClickListener(SActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {

	}
}
