/*
 * Robolectric tests of the meme editor MActivity: a camera photo goes through a crop app and gets
 * top and bottom text stickers, the text dialog rewrites a new text sticker, a render message
 * retries while the overlay is not laid out, the colour pickers store a colour, the label panel
 * adds labels, and reset clears everything.
 */
package com.jalrorex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stickomeme.meme.generator.R;

@RunWith(RobolectricTestRunner.class)
public class MemeEditorTest {

	/**
	 * JUnit builds a new instance for each test, so every test starts from a fresh, fully set-up
	 * activity.
	 */
	private final MActivity activity = Robolectric.buildActivity(MActivity.class).setup().get();

	/** Takes a photo with the given number of crop apps installed; returns the camera request. */
	private IntentForResult takePhoto(int cropApps) {
		activity.findViewById(R.id.capture).performClick();
		IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
		// Crop apps are installed after the camera launch but before its result is delivered, so
		// they are in place when the result arrives.
		Editors.addCropApps(activity, activity.captureUri, cropApps);
		shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
		return camera;
	}

	@Test
	public void photoIsCroppedAndGetsTopAndBottomText() {
		IntentForResult camera = takePhoto(1);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		// The camera request uses code 1 and the crop request code 2.
		assertEquals(1, camera.requestCode);
		assertEquals(activity.captureUri, camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
		IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(2, crop.requestCode);
		assertEquals("crop.app0.Crop", crop.intent.getComponent().getClassName());
		assertEquals(activity.captureUri, crop.intent.getData());

		Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK,
				new Intent().putExtra("data", photo));
		// Waits 600 ms of looper time so posted work has run before the checks.
		Editors.wait(600);
		assertSame(photo, ((BitmapDrawable) activity.baseView.getDrawable()).getBitmap());
		// Child 0 is there before any sticker, as the one-child counts in the other tests show, so
		// the two text stickers are children 1 and 2.
		assertEquals(3, activity.stickerContainer.getChildCount());
		StickerView top = (StickerView) activity.stickerContainer.getChildAt(1);
		StickerView bottom = (StickerView) activity.stickerContainer.getChildAt(2);
		assertEquals("TOP TEXT", top.getText());
		assertEquals("BOTTOM TEXT", bottom.getText());
		int x = activity.stickerContainer.getWidth() / 2;
		// 30 dp below the container's top, with the same distance above its bottom; the top
		// sticker must take only the first point and the bottom one only the second.
		int nearTop = (int) (activity.stickerContainer.getY() + MActivity.dpToPx(activity, 30));
		int nearBottom = activity.stickerContainer.getHeight() - nearTop;
		assertEquals(0, (int) activity.stickerContainer.getY());
		assertTrue(Editors.touches(top, x, nearTop) && !Editors.touches(top, x, nearBottom));
		assertTrue(Editors.touches(bottom, x, nearBottom) && !Editors.touches(bottom, x, nearTop));
	}

	@Test
	public void cropNeedsAnAppAndSeveralAreOffered() throws Exception {
		takePhoto(0);
		// With no crop app, nothing may be started and a toast must say so.
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
		assertEquals("No app can crop the picture", ShadowToast.getTextOfLatestToast());

		takePhoto(2);
		AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
		ListView apps = chooser.getListView();
		assertEquals(2, apps.getAdapter().getCount());
		assertTrue(apps.getAdapter() instanceof AppListAdapter);
		// Choosing the second entry must start the second app's crop activity.
		shadowOf(chooser).clickOnItem(1);
		IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(2, crop.requestCode);
		assertEquals("crop.app1.Crop", crop.intent.getComponent().getClassName());

		takePhoto(0);
		// The photo file is created first so the cancel can be seen deleting it and clearing
		// captureUri.
		File pending = Editors.photoAt(activity.captureUri);
		ShadowAlertDialog.getLatestAlertDialog().cancel();
		Editors.wait(0);
		assertNull(activity.captureUri);
		assertFalse(pending.exists());
	}

	@Test
	public void textDialogRewritesTheNewTextSticker() {
		activity.findViewById(R.id.add_text).performClick();
		Editors.wait(0);
		StickerView sticker = activity.currentSticker;
		// The new text sticker is child 1, right after the container's existing child.
		assertSame(sticker, activity.stickerContainer.getChildAt(1));
		assertEquals(View.VISIBLE, activity.previewPanel.getVisibility());
		assertFalse(Editors.blank(activity.previewView));
		assertTrue(activity.inputDialog.isShowing());

		activity.inputField.setText("HELLO");
		activity.inputDialog.findViewById(R.id.apply).performClick();
		assertFalse(activity.inputDialog.isShowing());
		Editors.wait(600);
		assertEquals("HELLO", sticker.getText());
		// The border takes the top colour and the fill the bottom colour.
		assertEquals(activity.topColor, sticker.getBorderColor());
		assertEquals(activity.bottomColor, sticker.getFillColor());

		activity.inputDialog.show();
		activity.inputField.setText("BYE");
		// Cancel closes the dialog without applying BYE, so the text stays HELLO.
		activity.inputDialog.findViewById(R.id.cancel).performClick();
		Editors.wait(600);
		assertFalse(activity.inputDialog.isShowing());
		assertEquals("HELLO", sticker.getText());
	}

	@Test
	public void renderingRetriesUntilTheOverlayIsLaidOutThenGivesUp() {
		// Built with create() only, so the activity is never resumed or laid out.
		MActivity hidden = Robolectric.buildActivity(MActivity.class).create().get();
		hidden.memeRenderHandler.sendEmptyMessage(1001);
		Editors.wait(0);
		// After the first message the retry count is 1; waiting 500 ms for each allowed retry must
		// bring it back to 0 with no sticker added.
		assertEquals(1, hidden.retryCount);
		Editors.wait(500 * hidden.maxRetries);
		assertEquals(0, hidden.retryCount);
		assertEquals(1, hidden.stickerContainer.getChildCount());

		// A message on the retry handler alone starts the count again at 1.
		hidden.retryRenderHandler.sendEmptyMessage(0);
		Editors.wait(0);
		assertEquals(1, hidden.retryCount);
	}

	@Test
	public void colourPickerSetsTheTopColour() {
		activity.topColorView.performClick();
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		int i = 0;
		// Seek bars in layout order get 10, 20 and 30, which the assertions expect as red, green
		// and blue.
		for (View bar : Editors.views(picker.getWindow().getDecorView(), SeekBar.class)) {
			((SeekBar) bar).setProgress(new int[] { 10, 20, 30 }[i++]);
		}
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Editors.wait(0);
		assertEquals(Color.rgb(10, 20, 30), activity.topColor);
		assertEquals(activity.topColor, ((ColorDrawable) activity.topColorView.getBackground()).getColor());
		assertEquals(activity.topColor, PreferenceManager.getDefaultSharedPreferences(activity)
				.getInt("color_2", 0));
		// 10, 20 and 30 are 0A, 14 and 1E in hex, behind full alpha FF.
		assertEquals("Selected Color: #FF0A141E", ShadowToast.getTextOfLatestToast());

		activity.bottomColorView.performClick();
		picker = ShadowAlertDialog.getLatestAlertDialog();
		Editors.views(picker.getWindow().getDecorView(), SeekBar.class).forEach(
				bar -> ((SeekBar) bar).setProgress(0));
		// The negative button must discard the zeroed bars, keeping bottomColor white.
		picker.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Editors.wait(0);
		assertFalse(picker.isShowing());
		assertEquals(Color.WHITE, activity.bottomColor);
	}

	@Test
	public void labelPanelAddsTheTappedLabel() {
		activity.findViewById(R.id.show_labels).performClick();
		assertEquals(View.VISIBLE, activity.stickerPanel.getVisibility());
		((ListView) activity.stickerPanel).performItemClick(null, 1, 1);
		// Tapping row 1 must close the panel and add a sticker carrying label 1's text that draws
		// something.
		assertEquals(View.GONE, activity.stickerPanel.getVisibility());
		StickerView sticker = (StickerView) activity.stickerContainer.getChildAt(1);
		assertEquals(activity.labelProvider.getLabel(1), sticker.labelInfo.text);
		assertFalse(Editors.blank(sticker));
	}

	@Test
	public void resetClearsTheEditorAndHideClosesThePreview() {
		activity.findViewById(R.id.add_text).performClick();
		Editors.wait(0);
		activity.findViewById(R.id.reset).performClick();
		assertEquals(1, activity.stickerContainer.getChildCount());
		assertNull(activity.baseView.getDrawable());
		// After reset only the first child remains, the photo is gone and the preview draws
		// nothing.
		assertTrue(Editors.blank(activity.previewView));
		activity.findViewById(R.id.hide_preview).performClick();
		assertEquals(View.GONE, activity.previewPanel.getVisibility());
	}
}
