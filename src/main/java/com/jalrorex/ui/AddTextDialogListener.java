/*
 * On confirm, passes the EditText's current text to SActivity.addTextSticker, then empties the
 * field so the next dialog opens blank.
 */
package com.jalrorex.ui;

import android.content.DialogInterface;
import android.widget.EditText;

class AddTextDialogListener implements DialogInterface.OnClickListener {
	final SActivity activity;
	final EditText text;

	AddTextDialogListener(SActivity a, EditText t) {
		activity = a;
		text = t;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.addTextSticker("" + text.getText());
		text.setText("");
	}
}
