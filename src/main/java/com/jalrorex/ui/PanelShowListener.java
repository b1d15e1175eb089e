/*
 * Makes MActivity's stickerPanel visible; TextStickerItemClickListener hides it again after a
 * pick.
 */
package com.jalrorex.ui;

import android.view.View;

class PanelShowListener implements View.OnClickListener {
	final MActivity activity;

	PanelShowListener(MActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.stickerPanel.setVisibility(View.VISIBLE);
	}
}
