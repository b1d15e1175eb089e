package com.jalrorex.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.jalrorex.text.TextArtAdapter;
import com.jalrorex.ui.SActivity;

/**
 * The text-art panel: a close button above a grid of the typed text's text art. A tapped cell
 * goes to the host as a bitmap.
 */
public class TextArtView extends LinearLayout {
    /**
     * Left null by the constructor; it must be assigned before a cell is tapped.
     */
    public SActivity host;
    public TextArtAdapter adapter;
    Context context;
    public GridView artGrid;

    public TextArtView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(VERTICAL);
        // Added first, so it sits above the grid in the vertical layout.
        Button close = new Button(context);
        close.setText(android.R.string.cancel);
        close.setOnClickListener(new TextArtCloseListener(this));
        addView(close);
        // The adapter starts with empty text, so the grid starts with no typed text behind it.
        adapter = new TextArtAdapter(context, "", false);
        artGrid = new GridView(context);
        artGrid.setNumColumns(2);
        artGrid.setAdapter(adapter);
        artGrid.setOnItemClickListener(new TextArtItemClickListener(this));
        addView(artGrid);
    }
}
