/*
 * Holder for one share target: its launch Intent plus the title and icon AppListAdapter displays.
 */
package com.jalrorex.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;

public class ShareItem {

	public Intent intent;
	public CharSequence title;
	public Drawable icon;
	final MActivity activity;

	public ShareItem(MActivity a) {
		activity = a;
	}
}
