/*
 * MActivity counterpart of SecondPanelItemClickListener: renders the picked label with
 * activity.font, hides stickerPanel and adds the label sticker to stickerContainer.
 */
package com.jalrorex.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;

import com.jalrorex.ui.custom.TextAlign;

class TextStickerItemClickListener implements AdapterView.OnItemClickListener {
	final MActivity activity;

	TextStickerItemClickListener(MActivity a) {
		activity = a;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		String selection = activity.labelProvider.getLabel(position);
		Bitmap temp = TextAlign.renderText(activity.font, "" + selection);
		activity.stickerPanel.setVisibility(View.GONE);
		StickerView v = new StickerView(activity, temp);
		// TextLabelInfo keeps the source label on the sticker alongside its bitmap.
		v.labelInfo = new TextLabelInfo(0, selection);
		activity.stickerContainer.addView(v);
	}
}
