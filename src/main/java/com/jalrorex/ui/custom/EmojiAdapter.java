/*
 * Backs a grid of emoji: each position maps to an Integer code point in resourceIds, and getView
 * turns it into text through SActivity.labelForId while reusing recycled cells.
 */
package com.jalrorex.ui.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrorex.ui.SActivity;

import java.util.ArrayList;

import stickomeme.meme.generator.R;

/**
 * Shows emoji, one cell (a TextView, R.id.my_textview) per code point.
 */
public class EmojiAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Holds the list passed to the constructor as it is; getView casts each item to Integer, so
     * any other element type fails there.
     */
    public ArrayList resourceIds;

    public EmojiAdapter(Context context, ArrayList codePoints) {
        this.context = context;
        resourceIds = codePoints;
    }

    @Override
    public int getCount() {
        return resourceIds.size();
    }

    @Override
    public Object getItem(int position) {
        return resourceIds.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // Inflated with attachToRoot false because the grid attaches the returned cell itself.
            view = LayoutInflater.from(context).inflate(R.layout.emoji_cell, parent, false);
        }
        ((TextView) view.findViewById(R.id.my_textview)).setText(SActivity
                .labelForId((Integer) resourceIds.get(position)));
        return view;
    }
}
