/*
 * Empties the EditText and then shows CropActivity's dialog, so the dialog opens with a blank
 * field.
 */
package com.jalrorex.ui;

import android.view.View;
import android.widget.EditText;

class ClearTextClickListener implements View.OnClickListener {
	final CropActivity activity;
	final EditText text;

	ClearTextClickListener(CropActivity a, EditText t) {
		activity = a;
		text = t;

	}

	@Override
	public void onClick(View v) {

		text.setText("");

		activity.dialog.show();
	}
}
