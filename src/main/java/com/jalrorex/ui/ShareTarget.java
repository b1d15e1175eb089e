package com.jalrorex.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;

/**
 * One pick target of the sticker editor: the intent to start, plus the title and icon shown for
 * it.
 */
public class ShareTarget {

	public Intent intent;
	public CharSequence title;
	/**
	 * SActivity's crop chooser sets only intent and title, and lists the titles without icons.
	 */
	public Drawable icon;
	final SActivity activity;

	public ShareTarget(SActivity a) {
		activity = a;
	}
}
