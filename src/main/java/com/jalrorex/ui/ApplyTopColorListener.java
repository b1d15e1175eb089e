/*
 * Click handler that passes the activity's topColor to applyColor with the flag true.
 */
package com.jalrorex.ui;

import android.view.View;

class ApplyTopColorListener implements View.OnClickListener {
	final MActivity activity;

	ApplyTopColorListener(MActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.applyColor(activity.topColor, true);
	}
}
