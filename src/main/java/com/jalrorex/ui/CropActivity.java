/*
 * Shows a single button whose click listener gets this activity and the text field, which also
 * sits inside a dialog titled "Text" whose OK button has no listener and just closes it.
 */
package com.jalrorex.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

/**
 * A button that opens an empty text field in a dialog.
 */
public class CropActivity extends Activity {
	AlertDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EditText text = new EditText(this);
		dialog = new AlertDialog.Builder(this).setTitle("Text").setView(text)
				.setPositiveButton(android.R.string.ok, null).create();
		Button button = new Button(this);
		button.setText("New text");
		button.setOnClickListener(new ClearTextClickListener(this, text));
		setContentView(button);
	}
}
