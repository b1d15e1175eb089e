/*
 * LinearLayout that inflates stick_box_layout into itself and shows one image, loaded in the
 * background by BitmapLoadTask. imageParams is built in the constructor and applied to the image
 * once inflation finishes.
 */
package com.testing.unittesting;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import stickomeme.meme.generator.R;

public class StickoBox extends LinearLayout {
	boolean imageLoaded = false;
	private Context context;
	private ImageView stickImage;
	RelativeLayout container;

	public StickoBox(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// Full width and a fixed height of 300 pixels.
		imageParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, 300);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		((Activity) context).getLayoutInflater().inflate(
				R.layout.stick_box_layout, this);
		container = (RelativeLayout) findViewById(R.id.stick_box_container);
		stickImage = (ImageView) findViewById(R.id.my_stick_image);
		stickImage.setLayoutParams(imageParams);
	}

	RelativeLayout.LayoutParams imageParams;

	public void setImageBitmap(String path) {
		// Once a load has succeeded, later calls are ignored. Calls need onFinishInflate to have
		// set stickImage first.
		if (!imageLoaded) {
			new BitmapLoadTask(this, stickImage).execute(path);
		}
	}

}
