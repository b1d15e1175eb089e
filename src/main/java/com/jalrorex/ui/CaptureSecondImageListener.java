/*
 * SActivity version of the camera capture: asks a camera app to write a photo to a new timestamped
 * jpg at the external storage root, with request code 1.
 */
package com.jalrorex.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;

class CaptureSecondImageListener implements View.OnClickListener {
	final SActivity activity;

	CaptureSecondImageListener(SActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

		// Kept on the activity so SecondPendingUriCancelListener can delete this file on cancel;
		// the millisecond timestamp keeps names distinct.
		activity.captureUri = Uri
				.fromFile(new File(Environment.getExternalStorageDirectory(),
						"tmp_avatar_"
								+ String.valueOf(System.currentTimeMillis())
								+ ".jpg"));
		intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.captureUri);
		try {
			intent.putExtra("return-data", true);

			// If no activity handles the capture intent, the exception is only logged.
			activity.startActivityForResult(intent, 1);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}
}
