/*
 * Posted through runOnUiThread, so it copies the debounced query into searchLabel on the UI
 * thread.
 */
package com.jalrorex.ui;

class SearchResultUpdater implements Runnable {
	final SearchTimerTask task;

	SearchResultUpdater(SearchTimerTask t) {
		task = t;
	}

	@Override
	public void run() {
		task.searchWatcher.activity.searchLabel.setText("" + task.query);
	}
}
