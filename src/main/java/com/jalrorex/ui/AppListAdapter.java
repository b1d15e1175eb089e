/*
 * Adapter that shows a list of ShareItem entries, each row inflated from the crop_selector layout
 * and filled with the item's icon and title.
 */
package com.jalrorex.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import stickomeme.meme.generator.R;

public class AppListAdapter extends ArrayAdapter {

	private ArrayList items;
	private LayoutInflater inflater;
	final MActivity activity;

	public AppListAdapter(MActivity a, Context context, ArrayList items) {
		super(context, R.layout.crop_selector, items);

		activity = a;
		
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// A recycled row is reused as it is; a new row is inflated only when convertView is null.
		View view = convertView;
		
		if ( view == null ) {
			view = inflater.inflate(R.layout.crop_selector, null);
		}
		
		// Items are cast to ShareItem, so the list must hold only ShareItem objects or nulls.
		ShareItem item = (ShareItem) items.get(position);
		if ( item != null ) {
			
			((ImageView) view.findViewById(R.id.iv_icon)).setImageDrawable(item.icon);
			((TextView) view.findViewById(R.id.tv_name)).setText(item.title);
			
		} else {
			
			view = null;
		}
		
		return view;
	}

}
