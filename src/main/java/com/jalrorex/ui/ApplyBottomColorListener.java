/*
 * Click handler that passes the activity's current bottomColor to applyColor with the flag false.
 */
package com.jalrorex.ui;

import android.view.View;

class ApplyBottomColorListener implements View.OnClickListener {
	final MActivity activity;

	ApplyBottomColorListener(MActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.applyColor(activity.bottomColor, false);
	}
}
