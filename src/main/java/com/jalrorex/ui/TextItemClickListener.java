/*
 * Converts a tapped list entry into a sticker by setting labelView's text and snapshotting the
 * view through its drawing cache.
 */
package com.jalrorex.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;

class TextItemClickListener implements AdapterView.OnItemClickListener {
	final SActivity activity;

	TextItemClickListener(SActivity a) {
		activity = a;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		activity.textPanel.setVisibility(View.GONE);

		// The list holds Integers; each is turned into display text by SActivity.labelForId.
		int codePoint = (Integer) activity.stickerSource.resourceIds.get(position);
		activity.labelView.setText(SActivity.labelForId(codePoint));
		// render the label view into a bitmap and add it as a sticker
		activity.labelView.setDrawingCacheEnabled(true);
		activity.labelView.buildDrawingCache();
		Bitmap tempBitmap = activity.labelView.getDrawingCache();
		// The cache bitmap belongs to labelView, so a mutable copy is taken before it goes into a
		// StickerView.
		Bitmap toDraw = tempBitmap.copy(tempBitmap.getConfig(), true);
		 StickerView v = new StickerView(activity, toDraw);
		activity.stickerContainer.addView(v);

	}
}
