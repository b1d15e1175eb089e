/*
 * Debounces typing: each edit cancels the previous Timer and schedules a fresh SearchTimerTask, so
 * only text left unchanged for 700 ms reaches searchLabel; typing "a" then "b" quickly shows just
 * "ab".
 */
package com.jalrorex.ui;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Timer;

class SearchTextWatcher implements TextWatcher {
	final SActivity activity;

	SearchTextWatcher(SActivity a) {
		activity = a;
	}

	@Override
	public void afterTextChanged(Editable s) {
		int searchDelay = 700;
		final String query = "" + s;
		if (activity.searchTimer != null)
			activity.searchTimer.cancel();
		activity.searchTimer = new Timer();
		activity.searchTimer.schedule(new SearchTimerTask(this, query),
				searchDelay);

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Unlike the label, filtering runs at once on every keystroke.
		SActivity.filterResults(activity, false);
	}
}
