/*
 * Shows one page of stickers. It reads the category list, a category index (app_index) and a row
 * index (tab_index) from its arguments, fills a category list wired to AppItemClickListener, and
 * fills the sticker grid from the first group of the chosen row. The grid adapter depends on that
 * group's type: meme_image uses ActivityStickerAdapter, native_emoji uses EmojiAdapter and any
 * other type uses ImageAdapter over stored paths. Taps on the grid go to StickerItemClickListener,
 * which reports to the static activity.
 */
package com.jalrorex.ui.custom;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.jalrorex.m.ActivityStickerAdapter;
import com.jalrorex.s.ImageAdapter;
import com.jalrorex.s.StickerCategory;
import com.jalrorex.s.StickerGroup;
import com.jalrorex.s.StickerRow;
import com.jalrorex.ui.SActivity;

import java.util.ArrayList;

import stickomeme.meme.generator.R;

/**
 * a class to implemente gird view in swippe cards
 * 
 */

public class StickerFragment extends Fragment {
	private GridView stickerGrid;
	private ImageView installImage;
	private RelativeLayout layoutContainer;
	private int tabIndex = 0;
	private int appIndex = 0;
	private GridView categoryGrid;
	/**
	 * Raw list of StickerCategory objects, replaced in onCreateView by the list from the
	 * arguments; AppItemClickListener reads it by list position.
	 */
	public ArrayList categories = new ArrayList<>();
	/**
	 * Set in onCreateView; StickerItemClickListener loads resources through it, so sticker taps
	 * only work after the view exists.
	 */
	Context context;
	public static SActivity activity;

	/**
	 * Stores the activity in a static field shared by every instance, so the newest call or view
	 * decides which activity receives sticker selections. The list goes into the arguments as a
	 * Serializable, so its elements must be serializable too.
	 */
	public static StickerFragment newInstance(int app, int tab,
			ArrayList list, SActivity act) {
		activity = act;
		System.out.println(" jaiho newInstance appIndex " + app + " tabindex "
				+ tab);
		StickerFragment myFragment = new StickerFragment();
		Bundle args = new Bundle();
		args.putInt("app_index", app);
		args.putInt("tab_index", tab);
		args.putSerializable("sms_list", list);
		myFragment.setArguments(args);
		return myFragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		context = getActivity();
		// A fragment the system restores was not made by newInstance, so its host is set here.
		activity = (SActivity) context;
		View view = inflater.inflate(R.layout.stickocoverflow_fragment,
				container, false);

		Bundle bundle = getArguments();
		// getArguments must be non-null here, so the fragment has to come from newInstance or a
		// restore of one; a missing index key reads as 0.
		tabIndex = bundle.getInt("tab_index");
		appIndex = bundle.getInt("app_index");
		categories = (ArrayList) bundle
				.getSerializable("sms_list");

		System.out.println(" jaiho onCreateView appIndex " + appIndex
				+ " tabindex " + tabIndex);
		ListView appList = (ListView) view.findViewById(R.id.category_list);
		// ArrayAdapter shows each category through its toString.
		appList.setAdapter(new ArrayAdapter(context, android.R.layout.simple_list_item_1, categories));
		appList.setOnItemClickListener(new AppItemClickListener(this));
		stickerGrid = (GridView) view.findViewById(R.id.sticker_grid);

		categoryGrid = (GridView) view.findViewById(R.id.category_grid);
		// The category grid stays hidden; only the list and the sticker grid are used on this
		// page.
		categoryGrid.setVisibility(View.GONE);
		installImage = (ImageView) view.findViewById(R.id.app_install_image);
		layoutContainer = (RelativeLayout) view
				.findViewById(R.id.layout_container);

		// appIndex must be a valid index into categories and tabIndex into that category's rows,
		// or this throws IndexOutOfBoundsException.
		showStickers((StickerCategory) categories.get(appIndex), tabIndex);

		return view;
	}

	/**
	 * Only the first group of the row decides both the adapter and the content; the row must hold
	 * at least one group, and any further groups are not shown here.
	 */
	public void showStickers(StickerCategory sticker, int tabIndex) {
		ArrayList stickers = ((StickerRow) sticker.rows.get(tabIndex)).groups;
		ImageAdapter adapter;
		System.out.println("yes here ");
		stickerGrid.setNumColumns(3);

		if (((StickerGroup) stickers.get(0)).type.equals("meme_image")) {
			System.out.println("yes here 0");
			adapter = new ImageAdapter(context,
					((StickerGroup) stickers.get(0)).stickerPaths);
			// The items of this adapter are read back as Integer drawable ids when a cell is
			// tapped.
			stickerGrid.setAdapter(new ActivityStickerAdapter(getActivity()));
		} else {
			if (((StickerGroup) stickers.get(0)).type.equals("native_emoji")) {
				System.out.println("yes here 1");
				adapter = new ImageAdapter(context,
						((StickerGroup) stickers.get(0)).stickerPaths);
				// Emoji cells show the group's emojis, not its paths; a tap captures the cell's
				// text view as an image.
				stickerGrid.setAdapter(new EmojiAdapter(context,
						((StickerGroup) stickers.get(0)).emojis));
				stickerGrid.setNumColumns(3);
			} else {
				System.out.println("yes here 2");
				adapter = new ImageAdapter(context,
						((StickerGroup) stickers.get(0)).stickerPaths);
				stickerGrid.setAdapter(adapter);
			}
		}

		// The listener gets the same group list, so it classifies taps by the same first-group
		// type that picked the adapter.
		stickerGrid.setOnItemClickListener(new StickerItemClickListener(this,
				stickers));
	}

}
