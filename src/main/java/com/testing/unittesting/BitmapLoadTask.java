/*
 * AsyncTask that downloads and decodes an image from the URL given as the first execute argument.
 * It then shows the image in an ImageView and marks the owning StickoBox as loaded.
 */
package com.testing.unittesting;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

class BitmapLoadTask extends AsyncTask<String, Void, Bitmap> {
	final StickoBox box;
	ImageView imageView;

	public BitmapLoadTask(StickoBox box, ImageView iv) {
		this.box = box;
		this.imageView = iv;
	}

	@Override
	protected Bitmap doInBackground(String... params) {
		return decodeBitmap(params);
	}

	protected Bitmap decodeBitmap(String... params) {
		String url = params[0];
		Bitmap bitmap = null;
		// try-with-resources closes the stream, and any exception, such as a malformed URL or an
		// I/O error, leaves the result null.
		try (InputStream in = new URL(url).openStream()) {
			bitmap = BitmapFactory.decodeStream(in);
		} catch (Exception e) {
			Log.e("Error", e.getMessage());
			e.printStackTrace();
		}
		return bitmap;
	}

	@Override
	protected void onPostExecute(Bitmap image) {
		showBitmap(image);
	}

	protected void showBitmap(Bitmap bitmap) {
		// A null bitmap leaves imageLoaded false, so a later setImageBitmap call tries again.
		if (bitmap != null) {
			box.imageLoaded = true;
			imageView.setImageBitmap(bitmap);
		}
	}

}
