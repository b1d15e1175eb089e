/*
 * Lists the heart and flower sticker paths from StickerManager and, on a tap, shares that sticker
 * image with one target app. The tapped bitmap is written to the media store, and the returned URI
 * is sent in an ACTION_SEND intent restricted to the stored package name. setPacakegeName and
 * setListner have to be called before the first tap.
 */
package com.jalrorex.s;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalrorex.ui.custom.TextAlign;
import com.jalrorex.utils.ListItemListener;
import com.jalrorex.utils.StickerManager;

/**
 * The chat head's sticker list (heart and flower stickers). A tap sends the sticker image to the
 * messaging app in front, then tells the listener.
 */
public class CustomListView extends ListView implements AdapterView.OnItemClickListener {
	private ListItemListener listener;
	private String packageName;

	public CustomListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setAdapter(new ImageAdapter(context, StickerManager.getInstance(context)
				.getHeartAndFlowerPaths()));
		setOnItemClickListener(this);
	}

	public void setListner(ListItemListener listener) {
		this.listener = listener;
	}

	public void setPacakegeName(String packageName) {
		this.packageName = packageName;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The adapter's items are asset paths, so the item is cast to String and loaded as a
		// bitmap.
		Bitmap sticker = TextAlign.loadBitmap(getContext(), (String) getItemAtPosition(position));
		// insertImage adds the bitmap to the device's image collection and returns its content URI
		// as a string.
		String uri = MediaStore.Images.Media.insertImage(getContext().getContentResolver(),
				sticker, "sticker", null);
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("image/*");
		send.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
		// Restricting the intent to this package sends the image straight to that app instead of
		// showing a chooser.
		send.setPackage(packageName);
		// Lets the start succeed even when the view's context is not an Activity.
		send.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		getContext().startActivity(send);
		listener.dismissDialog();
	}
}
