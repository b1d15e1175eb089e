/*
 * Adapts a list of asset paths for a list view, one image cell per path. Each call to getView
 * loads that path's bitmap again, also for a reused cell.
 */
package com.jalrorex.s;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.jalrorex.ui.custom.TextAlign;

import java.util.ArrayList;

/**
 * Shows sticker images from the assets, one cell per path.
 */
public class ImageAdapter extends BaseAdapter {
	private final Context context;
	/**
	 * A raw list whose items are read as String paths, so any other item type fails at the cast.
	 */
	private final ArrayList paths;

	public ImageAdapter(Context context, ArrayList paths) {
		this.context = context;
		this.paths = paths;
	}

	@Override
	public int getCount() {
		return paths.size();
	}

	@Override
	public Object getItem(int position) {
		return paths.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView view = (ImageView) convertView;
		if (view == null) {
			view = new ImageView(context);
			// Size and scale type are set only on a new cell; a reused cell keeps them from its
			// first setup.
			view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 120));
			view.setScaleType(ImageView.ScaleType.FIT_CENTER);
		}
		// The bitmap is reloaded on every call, so scrolling back to a cell decodes its asset
		// again.
		view.setImageBitmap(TextAlign.loadBitmap(context, (String) paths.get(position)));
		return view;
	}
}
