/*
 * Appends a sticker built by MemeStickerFactory from the resource id at the tapped position to
 * stickerList, then calls refresh; UndoClickListener removes the newest one.
 */
package com.jalrorex.ui;

import android.view.View;
import android.widget.AdapterView;

import com.jalrorex.ui.custom.MemeStickerFactory;

class StickerItemClickListener implements AdapterView.OnItemClickListener {
	final MainActivity activity;

	StickerItemClickListener(MainActivity a) {
		activity = a;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		activity.stickerList.add(MemeStickerFactory
				.create((Integer) activity.stickerSource.resourceIds
						.get(position)));
		activity.refresh();
	}
}
