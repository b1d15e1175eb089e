/*
 * TimerTask holding one query; it runs on the Timer's own thread, so it passes the view update to
 * runOnUiThread.
 */
package com.jalrorex.ui;

import java.util.TimerTask;

class SearchTimerTask extends TimerTask {
	final SearchTextWatcher searchWatcher;
	final String query;

	SearchTimerTask(SearchTextWatcher s, String q) {
		searchWatcher = s;
		query = q;
	}

	@Override
	public void run() {
		searchWatcher.activity.runOnUiThread(new SearchResultUpdater(this));
	}
}
