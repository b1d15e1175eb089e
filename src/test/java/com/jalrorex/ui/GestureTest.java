/*
 * Robolectric tests that send synthetic one- and two-finger MotionEvents to a StickerView in the
 * meme editor, then check which points the sticker still takes a touch at to tell whether it was
 * resized or moved.
 */
package com.jalrorex.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.MotionEvent.PointerCoords;
import android.view.MotionEvent.PointerProperties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GestureTest {
	private final MActivity activity = Robolectric.buildActivity(MActivity.class).setup().get();

	private StickerView addSticker() {
		StickerView sticker = new StickerView(activity, Bitmap.createBitmap(40, 40,
				Bitmap.Config.ARGB_8888));
		activity.stickerContainer.addView(sticker);
		Editors.wait(0);
		return sticker;
	}

	/** Sends one event with the fingers at the given points of the view. */
	private static void send(StickerView view, int action, float... xy) {
		int[] at = new int[2];
		view.getLocationOnScreen(at);
		// xy holds one x,y pair per finger, so four floats make a two-finger event.
		int count = xy.length / 2;
		PointerProperties[] ids = new PointerProperties[count];
		PointerCoords[] points = new PointerCoords[count];
		for (int i = 0; i < count; i++) {
			ids[i] = new PointerProperties();
			ids[i].id = i;
			points[i] = new PointerCoords();
			points[i].x = xy[2 * i] + at[0];
			points[i].y = xy[2 * i + 1] + at[1];
		}
		MotionEvent event = MotionEvent.obtain(0, 0, action, count, ids, points, 0, 0, 1, 1, 0,
				0, 0, 0);
		// The event is built in screen coordinates and then shifted back, so getX and getY read
		// the given view-local points.
		event.offsetLocation(-at[0], -at[1]);
		view.onTouchEvent(event);
	}

	/**
	 * Puts a finger on the sticker's centre and a second one at (x, y), then moves the first away
	 * until the fingers are twice as far apart.
	 */
	private static void pinch(StickerView sticker, float x, float y) {
		float cx = sticker.getWidth() / 2f;
		float cy = sticker.getHeight() / 2f;
		// Puts pointer index 1 into the action's index bits, marking the second finger as the one
		// going down or up.
		int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		send(sticker, MotionEvent.ACTION_DOWN, cx, cy);
		send(sticker, MotionEvent.ACTION_POINTER_DOWN | second, cx, cy, x, y);
		// The first finger moves to the reflection of (x, y) through the centre, doubling the
		// span; with the second at (cx + 10, 10) it goes to (cx - 10, 2cy - 10).
		send(sticker, MotionEvent.ACTION_MOVE, 2 * cx - x, 2 * cy - y, x, y);
		send(sticker, MotionEvent.ACTION_POINTER_UP | second, 2 * cx - x, 2 * cy - y, x, y);
		send(sticker, MotionEvent.ACTION_UP, 2 * cx - x, 2 * cy - y);
	}

	@Test
	public void twoFingersResizeAStickerUnlessOneIsAtTheScreenEdge() {
		StickerView sticker = addSticker();
		float cx = sticker.getWidth() / 2f;
		float cy = sticker.getHeight() / 2f;
		// Before the pinch cx + 30 lies outside the sticker; after it the grown sticker must cover
		// that point.
		assertFalse(Editors.touches(sticker, cx + 30, cy));
		pinch(sticker, cx + 10, 10);
		assertTrue(Editors.touches(sticker, cx + 30, cy));

		StickerView atEdge = addSticker();
		pinch(atEdge, 2, cy);
		assertFalse(Editors.touches(atEdge, cx + 30, cy));
	}

	@Test
	public void oneFingerDragsASticker() {
		StickerView sticker = addSticker();
		float cx = sticker.getWidth() / 2f;
		float cy = sticker.getHeight() / 2f;
		send(sticker, MotionEvent.ACTION_DOWN, cx, cy);
		send(sticker, MotionEvent.ACTION_MOVE, cx + 50, cy);
		send(sticker, MotionEvent.ACTION_UP, cx + 50, cy);
		// After a 50 px drag to the right, cx + 60 must be inside the sticker and cx - 15 outside.
		assertTrue(Editors.touches(sticker, cx + 60, cy));
		assertFalse(Editors.touches(sticker, cx - 15, cy));
	}
}
