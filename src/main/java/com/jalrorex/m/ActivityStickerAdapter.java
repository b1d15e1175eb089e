/*
 * Supplies a list or grid with one image cell per entry of a fixed drawable table. Cells are
 * reused when the list passes one back, and only their image is replaced.
 */
package com.jalrorex.m;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import stickomeme.meme.generator.R;

/**
 * The meme image row: the app's own meme images, one cell per drawable.
 */
public class ActivityStickerAdapter extends BaseAdapter {
    /**
     * Holds a single entry, so getCount returns 1 and position 0 is the only valid position.
     */
    private static final int[] MEME_IMAGES = { R.drawable.m_113 };
    private final Activity activity;

    public ActivityStickerAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return MEME_IMAGES.length;
    }

    /** The drawable resource id of the meme image at position. */
    @Override
    public Object getItem(int position) {
        // Returns the resource id boxed as an Integer, not a Drawable.
        return MEME_IMAGES[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView, when given, is a cell this adapter made earlier, so the cast to ImageView
        // holds.
        ImageView view = (ImageView) convertView;
        if (view == null) {
            view = new ImageView(activity);
            // The height of 120 is in pixels, since layout params take raw pixels, and it is set
            // only when a cell is first made.
            view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 120));
        }
        view.setImageResource(MEME_IMAGES[position]);
        return view;
    }
}
