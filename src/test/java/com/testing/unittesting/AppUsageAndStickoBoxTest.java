/*
 * Covers AppUsage's stored counts, AppUsageComparator's order and StickoBox's image loading under
 * Robolectric, with a plain Activity as the Context. The usage test seeds the default
 * SharedPreferences and reads them back. The box test writes PNG files to the cache directory and
 * polls with waitForLoad, because the load ends after setImageBitmap returns and reports through
 * imageLoaded.
 */
package com.testing.unittesting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stickomeme.meme.generator.R;

@RunWith(RobolectricTestRunner.class)
public class AppUsageAndStickoBoxTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@Test
	public void usageCountsAreStoredAndChatAppsStartAhead() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		prefs.edit().putLong("used.app", 5).commit();
		// An AppUsage made for com.whatsapp with nothing stored reports and stores 1, so chat apps
		// start ahead. other.app starts at 0. used.app picks up its stored 5, which incrementUsage
		// raises to 6 in the preferences.
		AppUsage chat = new AppUsage(null, prefs, "com.whatsapp");
		AppUsage other = new AppUsage(null, prefs, "other.app");
		AppUsage used = new AppUsage(null, prefs, "used.app");
		assertEquals(1, chat.usageCount);
		assertEquals(1, prefs.getLong("com.whatsapp", 0));
		assertEquals(0, other.usageCount);
		used.incrementUsage();
		assertEquals(6, prefs.getLong("used.app", 0));

		List<AppUsageComparator> apps = new ArrayList<>();
		for (long count : new long[] { 1, 6, 0 }) {
			AppUsageComparator app = new AppUsageComparator();
			app.usageCount = count;
			apps.add(app);
		}
		// Sorting counts 1, 6 and 0 with the comparator gives descending order, 6 first and 0
		// last.
		apps.sort(new AppUsageComparator());
		assertEquals(6, apps.get(0).usageCount);
		assertEquals(0, apps.get(2).usageCount);
	}

	private static void waitForLoad(StickoBox box) throws InterruptedException {
		// Polls at most 60 times at 50 ms each, about three seconds, idling the main looper so a
		// posted result runs. It stops early once imageLoaded is true.
		for (int i = 0; i < 60 && !box.imageLoaded; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void boxLoadsItsImageOnceAndCanRetryAFailedLoad() throws Exception {
		StickoBox box = new StickoBox(activity, null);
		box.onFinishInflate();
		ImageView image = (ImageView) box.findViewById(R.id.my_stick_image);
		File file = new File(activity.getCacheDir(), "sticker.png");
		String url = file.toURI().toString();
		// The file does not exist yet, so the load fails: imageLoaded stays false and nothing is
		// shown.
		box.setImageBitmap(url);
		waitForLoad(box);
		assertFalse(box.imageLoaded);
		assertNull(image.getDrawable());

		Bitmap bitmap = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// Once the PNG exists, the same URL loads, so a failed load does not block a retry. The
		// shown bitmap is 3 pixels wide.
		box.setImageBitmap(url);
		waitForLoad(box);
		assertTrue(box.imageLoaded);
		Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
		assertEquals(3, shown.getWidth());

		// Replacing the file with a 5-pixel-wide image and loading again keeps the first bitmap,
		// so a box that has loaded keeps its image.
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(5, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		box.setImageBitmap(url);
		waitForLoad(box);
		assertEquals(shown, ((BitmapDrawable) image.getDrawable()).getBitmap());
	}
}
