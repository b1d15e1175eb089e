/*
 * Launches a camera app to take a photo into a new file at the external storage root, named with
 * the current millisecond time, using request code 1.
 */
package com.jalrorex.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;

class CaptureImageClickListener implements View.OnClickListener {
	final MActivity activity;

	CaptureImageClickListener(MActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

		// The Uri is stored on the activity, where PendingUriCancelListener later deletes its file
		// if the dialog is cancelled.
		activity.captureUri = Uri
				.fromFile(new File(Environment.getExternalStorageDirectory(),
						"tmp_avatar_"
								+ String.valueOf(System.currentTimeMillis())
								+ ".jpg"));
		intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.captureUri);
		try {
			intent.putExtra("return-data", true);

			// With no camera app to handle the intent, ActivityNotFoundException is caught and
			// only logged.
			activity.startActivityForResult(intent, 1);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}
}
