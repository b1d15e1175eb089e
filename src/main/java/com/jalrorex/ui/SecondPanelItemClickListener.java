/*
 * Turns the tapped label into a text sticker: the string is drawn with activity.font by
 * TextAlign.renderText, secondPanel is hidden, and the StickerView goes into stickerContainer.
 */
package com.jalrorex.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;

import com.jalrorex.ui.custom.TextAlign;

class SecondPanelItemClickListener implements AdapterView.OnItemClickListener {
	final SActivity activity;

	SecondPanelItemClickListener(SActivity a) {
		activity = a;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		String selection = activity.labelProvider.getLabel(position);
		// Concatenating with "" turns a null label into the text "null".
		Bitmap temp = TextAlign.renderText(activity.font, "" + selection);
		activity.secondPanel.setVisibility(View.GONE);
		StickerView v = new StickerView(activity, temp);
		v.labelInfo = new TextLabelInfo(0, selection);
		activity.stickerContainer.addView(v);
	}
}
