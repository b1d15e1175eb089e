/*
 * Builds a Bitmap from a tapped sticker cell in one of three ways, picked from the first group's
 * type. Emoji cells are rendered from their text view, meme images are decoded from the drawable
 * id the adapter returns, and any other sticker is loaded from its stored path by TextAlign. Every
 * branch ends by calling onStickerSelected.
 */
package com.jalrorex.ui.custom;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jalrorex.s.StickerGroup;

import java.util.ArrayList;

import stickomeme.meme.generator.R;

/**
 * Turns a tapped grid cell into a Bitmap and passes it to the static activity set in
 * StickerFragment.newInstance and onCreateView.
 */
class StickerItemClickListener implements AdapterView.OnItemClickListener {
    final StickerFragment fragment;
    final ArrayList stickers;

    StickerItemClickListener(StickerFragment stickerFragment,
            ArrayList stickers) {
        this.fragment = stickerFragment;
        this.stickers = stickers;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        Bitmap image = null;
        // This type test must match the one in showStickers, since it decides how the tapped
        // cell's content is read.
        if (((StickerGroup) stickers.get(0)).type.equals("native_emoji")) {
            TextView txtView = (TextView) view
                    .findViewById(R.id.my_textview);
            txtView.setDrawingCacheEnabled(true);
            txtView.buildDrawingCache();
            Bitmap bitmap = txtView.getDrawingCache();
            // The drawing cache belongs to the view and can be rebuilt later, so a separate
            // mutable copy is handed on.
            image = bitmap.copy(bitmap.getConfig(), true);
        } else if (((StickerGroup) stickers.get(0)).type.equals("meme_image")) {
            // The meme image row holds no paths: its cells stand for drawables.
            image = BitmapFactory.decodeResource(fragment.context.getResources(),
                    (Integer) parent.getItemAtPosition(position));
        } else {
            // The position indexes the paths of group 0, the same list the ImageAdapter was built
            // from, so cell 4 loads path 4.
            image = TextAlign.loadBitmap(fragment.context, (String) ((StickerGroup) stickers
                    .get(0)).stickerPaths.get(position));
        }
        StickerFragment.activity.onStickerSelected(image);
    }
}
