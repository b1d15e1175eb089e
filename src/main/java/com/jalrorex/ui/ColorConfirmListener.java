/*
 * Confirms a color-picker dialog: shows the picked value as hex in a toast, saves the raw int in
 * preferences, and applies it to either the top or the bottom color and its swatch.
 */
package com.jalrorex.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.widget.Toast;

class ColorConfirmListener implements DialogInterface.OnClickListener {
	final MActivity activity;
	final afzkl.development.colorpickerview.a.a colorPicker;
	final SharedPreferences preferences;
	/**
	 * true targets topColor and topColorView; false targets bottomColor and bottomColorView.
	 */
	final boolean isForeground;

	ColorConfirmListener(MActivity a, afzkl.development.colorpickerview.a.a p,
			SharedPreferences s, boolean f) {
		activity = a;
		colorPicker = p;
		preferences = s;
		isForeground = f;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String selected = activity.toHexString(colorPicker.a());
		Toast.makeText(activity, "Selected Color: " + selected, Toast.LENGTH_LONG)
				.show();

		SharedPreferences.Editor editor = preferences.edit();
		// Both top and bottom choices are stored under the same key, color_2, so the last
		// confirmed color overwrites the other.
		editor.putInt("color_2", colorPicker.a());
		editor.commit();
		if (isForeground) {
			activity.topColor = Color.parseColor(selected);
			activity.topColorView.setBackgroundColor(Color.parseColor(selected));
		} else {
			activity.bottomColor = Color.parseColor(selected);
			activity.bottomColorView.setBackgroundColor(Color
					.parseColor(selected));
		}
	}
}
