package com.jalrorex.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** What the editor tests share. */
final class Editors {

	static void wait(int ms) {
		// Runs main-looper tasks due within ms and advances the fake clock. A value of 0 runs only
		// what is due now.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Installs apps crop.app0, crop.app1, … that crop image/* at uri. */
	static void addCropApps(Activity activity, Uri uri, int count) {
		for (int i = 0; i < count; i++) {
			ResolveInfo app = new ResolveInfo();
			app.nonLocalizedLabel = "Crop " + i;
			app.activityInfo = new ActivityInfo();
			app.activityInfo.packageName = "crop.app" + i;
			app.activityInfo.name = "crop.app" + i + ".Crop";
			app.activityInfo.applicationInfo = new ApplicationInfo();
			app.activityInfo.applicationInfo.packageName = app.activityInfo.packageName;
			shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
					new Intent("com.android.camera.action.CROP").setDataAndType(uri, "image/*"), app);
		}
	}

	/** The photo file at uri, as a camera app leaves it. */
	static File photoAt(Uri uri) throws IOException {
		// Uses only the uri's path, so the uri must be a file uri. The file is created empty.
		File photo = new File(uri.getPath());
		photo.createNewFile();
		return photo;
	}

	/** Whether a finger put down at (x, y) is taken by the view. */
	static boolean touches(View view, float x, float y) {
		// Coordinates are the view's own, since onTouchEvent is called directly with no parent
		// offset.
		return view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	static Bitmap draw(View view) {
		// Flushes pending layout so the size is current; a zero width or height would make
		// createBitmap throw.
		wait(0);
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
				Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	/** Whether the view draws nothing at all. */
	static boolean blank(View view) {
		Bitmap bitmap = draw(view);
		for (int y = 0; y < bitmap.getHeight(); y++) {
			for (int x = 0; x < bitmap.getWidth(); x++) {
				// Only 0, fully transparent black, counts as blank.
				if (bitmap.getPixel(x, y) != 0) {
					return false;
				}
			}
		}
		return true;
	}

	/** The views of the given class under root, in layout order. */
	static List<View> views(View root, Class type) {
		List<View> found = new ArrayList<>();
		// Pre-order: a group comes before its children, and children follow index order.
		if (type.isInstance(root)) {
			found.add(root);
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				found.addAll(views(((ViewGroup) root).getChildAt(i), type));
			}
		}
		return found;
	}
}
