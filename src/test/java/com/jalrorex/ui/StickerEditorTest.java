/*
 * Drives the sticker editor screen under Robolectric. Each test builds SGridActivity, either
 * through open with a page_index extra or directly. It then taps grids, lists, buttons and
 * dialogs, and asserts on the editor's fields such as stickerContainer, previewPanel and
 * searchDialog. The helpers open, grids and tap are shared by the tests. The tests expect one
 * child in stickerContainer before anything is added, and reset brings it back to one, so the
 * first added sticker sits at index 1 and each addition raises the count by one.
 */
package com.jalrorex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.jalrorex.drawing.DrawingCanvasView;
import com.jalrorex.m.ActivityStickerAdapter;
import com.jalrorex.s.ImageAdapter;
import com.jalrorex.s.SGridActivity;
import com.jalrorex.ui.custom.EmojiAdapter;
import com.jalrorex.ui.custom.TabPagerAdapter;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

import stickomeme.meme.generator.R;

@RunWith(RobolectricTestRunner.class)
public class StickerEditorTest {

	/**
	 * Starts the editor at the page given by category through the page_index extra, the same extra
	 * the category list passes on when it starts the next editor. Editors.wait(0) runs before
	 * returning, so callers see the screen only after that call.
	 */
	private static SActivity open(int category) {
		Intent intent = new Intent().putExtra("page_index", category);
		SActivity activity = Robolectric.buildActivity(SGridActivity.class, intent).setup().get();
		Editors.wait(0);
		return activity;
	}

	/** The sticker grids of the pages the pager holds, in page order. */
	private static List<View> grids(SActivity activity) {
		// The tests rely on this list being in page order, so index 0 is the first page's grid. It
		// can hold more grids than the adapter's page count: the memes editor has two pages, yet
		// index 2 is read.
		return Editors.views(activity.findViewById(R.id.pager), GridView.class);
	}

	/**
	 * The position doubles as the id. getChildAt indexes visible children, so getChildAt(position)
	 * gives the tapped cell only while item 0 is the first one shown, and positions must stay on
	 * screen.
	 */
	private static void tap(GridView grid, int position) {
		grid.performItemClick(grid.getChildAt(position), position, position);
	}

	@Test
	public void stickerTabsAddTheTappedSticker() {
		SActivity memes = open(0);
		// The memes category's pager holds exactly two pages.
		assertEquals(2, ((ViewPager) memes.findViewById(R.id.pager)).getAdapter().getCount());
		GridView images = (GridView) grids(memes).get(0);
		assertTrue(images.getAdapter() instanceof ImageAdapter);
		// Tapping a cell adds a sticker at index 1. Its centre pixel must match the pixel at (60,
		// 60) of the first cell, both drawn through Editors.draw.
		tap(images, 4);
		StickerView sticker = (StickerView) memes.stickerContainer.getChildAt(1);
		assertEquals(Editors.draw(images.getChildAt(0)).getPixel(60, 60),
				Editors.draw(sticker).getPixel(sticker.getWidth() / 2, sticker.getHeight() / 2));

		// A grid backed by ActivityStickerAdapter adds stickers too, bringing the container from
		// two children to three.
		GridView memeImages = (GridView) grids(memes).get(2);
		assertTrue(memeImages.getAdapter() instanceof ActivityStickerAdapter);
		tap(memeImages, 0);
		assertEquals(3, memes.stickerContainer.getChildCount());
		((TabPagerAdapter) ((ViewPager) memes.findViewById(R.id.pager)).getAdapter()).setCurrentTab(5);
		Editors.wait(0);
		assertTrue(((GridView) grids(memes).get(0)).getAdapter() instanceof EmojiAdapter);

		// Opening straight at category 5 puts the emoji grid first, and a tapped face must draw
		// non-blank at index 1.
		SActivity emoji = open(5);
		GridView faces = (GridView) grids(emoji).get(0);
		assertTrue(faces.getAdapter() instanceof EmojiAdapter);
		tap(faces, 0);
		assertFalse(Editors.blank(emoji.stickerContainer.getChildAt(1)));

		// hide_sheet and show_sheet switch sheet between GONE and VISIBLE.
		emoji.findViewById(R.id.hide_sheet).performClick();
		assertEquals(View.GONE, emoji.sheet.getVisibility());
		emoji.findViewById(R.id.show_sheet).performClick();
		assertEquals(View.VISIBLE, emoji.sheet.getVisibility());
	}

	@Test
	public void stickersStillReachTheScreenAfterItIsRecreated() {
		// recreate() replaces the first activity, and controller.get() then returns the new one. A
		// tap on its first grid must still add a sticker, raising the count from one to two.
		ActivityController<SGridActivity> controller = Robolectric.buildActivity(SGridActivity.class)
				.setup().recreate();
		SActivity again = controller.get();
		Editors.wait(0);
		tap((GridView) grids(again).get(0), 0);
		assertEquals(2, again.stickerContainer.getChildCount());
	}

	@Test
	public void categoryListOpensTheTappedCategory() {
		SActivity activity = open(0);
		// Only the first ListView under the pager is used. It lists seven categories, with Sticko
		// SMS at position 2.
		ListView categories = Editors.views(activity.findViewById(R.id.pager), ListView.class)
				.stream().map(v -> (ListView) v).findFirst().get();
		assertEquals(7, categories.getCount());
		assertEquals("Sticko SMS", categories.getItemAtPosition(2).toString());
		// Each tap must start SGridActivity again, with page_index equal to the tapped position.
		// Positions 2 and 3 are checked one after another through getNextStartedActivity.
		for (int position : new int[] { 2, 3 }) {
			categories.performItemClick(null, position, position);
			Intent next = shadowOf(activity).getNextStartedActivity();
			assertEquals(SGridActivity.class.getName(), next.getComponent().getClassName());
			assertEquals(position, next.getIntExtra("page_index", -1));
		}
		// After a category is picked, the current editor is finishing while the next one starts.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void textDialogAddsATextStickerAndPreviewsIt() {
		SActivity activity = open(0);
		activity.findViewById(R.id.add_text).performClick();
		// The dialog that the add_text click showed is the latest one, and its first EditText is
		// the input.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		EditText field = (EditText) Editors.views(dialog.getWindow().getDecorView(), EditText.class)
				.get(0);
		field.setText("Hi");
		// Confirming adds one sticker holding the typed text, makes it currentSticker and empties
		// the field for the next use.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Editors.wait(0);
		assertEquals("", field.getText().toString());
		assertEquals("Hi", activity.currentSticker.getText());
		assertEquals(2, activity.stickerContainer.getChildCount());
		// The preview panel shows at once and is GONE after Editors.wait(3000), so it hides itself
		// within that wait.
		assertEquals(View.VISIBLE, activity.previewPanel.getVisibility());
		Editors.wait(3000);
		assertEquals(View.GONE, activity.previewPanel.getVisibility());
	}

	@Test
	public void textArtFollowsTheTypedTextAndBecomesStickers() throws Exception {
		SActivity activity = open(0);
		activity.findViewById(R.id.text_art).performClick();
		Editors.wait(0);
		// text_art opens searchDialog and makes a blank sticker currentSticker. The reference is
		// kept to check later that apply fills it.
		assertTrue(activity.searchDialog.isShowing());
		StickerView blank = activity.currentSticker;
		assertEquals("", blank.getText());

		// Typing updates textArtView at once: item 1 of its adapter is the text framed by stars.
		activity.inputField.setText("cat");
		assertEquals(View.VISIBLE, activity.textArtView.getVisibility());
		assertEquals("★ cat ★", activity.textArtView.adapter.getItem(1));
		// searchLabel is still empty after one idle. The loop sleeps 100 ms up to 50 times, about
		// five seconds, idling the main looper after each sleep until the label is filled.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("", activity.searchLabel.getText().toString());
		for (int i = 0; i < 50 && activity.searchLabel.getText().length() == 0; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("cat", activity.searchLabel.getText().toString());

		// apply closes the dialog within Editors.wait(600) and writes the typed text into the
		// blank sticker kept above.
		activity.searchDialog.findViewById(R.id.apply).performClick();
		Editors.wait(600);
		assertFalse(activity.searchDialog.isShowing());
		assertEquals("cat", blank.getText());

		activity.searchDialog.show();
		Editors.wait(0);
		// Tapping art item 1 hides textArtView, empties its adapter and adds a sticker, taking the
		// count from two to three. blank then adds a fourth, and cancel closes the dialog.
		activity.textArtView.artGrid.performItemClick(activity.textArtView.artGrid.getChildAt(1),
				1, 1);
		assertEquals(View.GONE, activity.textArtView.getVisibility());
		assertEquals(0, activity.textArtView.adapter.getCount());
		assertEquals(3, activity.stickerContainer.getChildCount());
		activity.searchDialog.findViewById(R.id.blank).performClick();
		Editors.wait(0);
		assertEquals(4, activity.stickerContainer.getChildCount());
		activity.searchDialog.findViewById(R.id.cancel).performClick();
		assertFalse(activity.searchDialog.isShowing());
	}

	@Test
	public void labelAndEmojiPanelsAddTheTappedOne() {
		SActivity activity = open(0);
		// show_labels shows secondPanel, which is a ListView. Tapping item 0 hides it and adds a
		// sticker whose labelInfo.text equals labelProvider.getLabel(0).
		activity.findViewById(R.id.show_labels).performClick();
		assertEquals(View.VISIBLE, activity.secondPanel.getVisibility());
		((ListView) activity.secondPanel).performItemClick(null, 0, 0);
		assertEquals(View.GONE, activity.secondPanel.getVisibility());
		assertEquals(activity.labelProvider.getLabel(0),
				((StickerView) activity.stickerContainer.getChildAt(1)).labelInfo.text);

		activity.findViewById(R.id.show_emoji).performClick();
		assertEquals(View.VISIBLE, activity.textPanel.getVisibility());
		((GridView) activity.textPanel).performItemClick(null, 3, 3);
		assertEquals(View.GONE, activity.textPanel.getVisibility());
		assertEquals(SActivity.labelForId((Integer) activity.stickerSource.resourceIds.get(3)),
				activity.labelView.getText().toString());
		assertFalse(Editors.blank(activity.stickerContainer.getChildAt(2)));
	}

	@Test
	public void drawToolAddsOneCanvasThatFingersDrawOn() {
		SActivity activity = open(0);
		View draw = activity.findViewById(R.id.draw);
		// After two clicks on draw the container holds two children, so exactly one canvas is
		// added. drawPanel ends hidden and drawingTool shown.
		draw.performClick();
		draw.performClick();
		assertEquals(View.GONE, activity.drawPanel.getVisibility());
		assertEquals(View.VISIBLE, activity.drawingTool.getVisibility());
		assertEquals(2, activity.stickerContainer.getChildCount());
		DrawingCanvasView canvas = (DrawingCanvasView) activity.stickerContainer.getChildAt(1);
		Editors.wait(0);
		// A stroke from (10, 50) to (90, 50) must paint red at (50, 50) on the line and leave (50,
		// 70), 20 pixels off the line, at 0, fully transparent.
		canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 50, 0));
		canvas.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_MOVE, 90, 50, 0));
		canvas.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, 90, 50, 0));
		Bitmap drawn = Editors.draw(canvas);
		assertEquals(Color.RED, drawn.getPixel(50, 50));
		assertEquals(0, drawn.getPixel(50, 70));
	}

	@Test
	public void photoIsCroppedAndGetsTheCaption() throws Exception {
		SActivity activity = open(0);
		activity.findViewById(R.id.capture).performClick();
		// The capture button starts the camera with request code 1 and keeps the target Uri in
		// captureUri.
		IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(1, camera.requestCode);
		Uri pending = activity.captureUri;
		// With two crop apps registered for the pending Uri, the camera result shows a chooser
		// with two entries. Item 0 starts crop.app0.Crop with request code 2.
		Editors.addCropApps(activity, pending, 2);
		shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
		AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(2, chooser.getListView().getCount());
		shadowOf(chooser).clickOnItem(0);
		IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(2, crop.requestCode);
		assertEquals("crop.app0.Crop", crop.intent.getComponent().getClassName());

		// Text set in textOverlay before the crop result becomes a caption sticker. The bitmap in
		// the result's data extra becomes baseView's drawable itself, and the caption must cover a
		// point 5 pixels above baseView's bottom.
		activity.textOverlay.setText("caption");
		Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK,
				new Intent().putExtra("data", photo));
		Editors.wait(0);
		assertEquals(photo, ((BitmapDrawable) activity.baseView.getDrawable()).getBitmap());
		StickerView caption = (StickerView) activity.stickerContainer.getChildAt(1);
		assertEquals("caption", caption.getText());
		assertTrue(Editors.touches(caption, caption.getWidth() / 2, activity.baseView.getHeight() - 5));

		// A second camera result whose chooser is cancelled clears captureUri and deletes the file
		// that Editors.photoAt gives for the pending Uri.
		shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
		File photoFile = Editors.photoAt(pending);
		ShadowAlertDialog.getLatestAlertDialog().cancel();
		Editors.wait(0);
		assertNull(activity.captureUri);
		assertFalse(photoFile.exists());
	}

	@Test
	public void previewPanelHidesAndResetClearsTheEditor() {
		SActivity activity = open(0);
		activity.addTextSticker("Hi");
		Editors.wait(0);
		// hide_preview makes previewPanel INVISIBLE, not GONE.
		activity.findViewById(R.id.hide_preview).performClick();
		assertEquals(View.INVISIBLE, activity.previewPanel.getVisibility());
		activity.findViewById(R.id.draw).performClick();
		// reset after draw leaves only the container's first child, clears baseView, hides
		// drawingTool and shows drawPanel again.
		activity.findViewById(R.id.reset).performClick();
		assertEquals(1, activity.stickerContainer.getChildCount());
		assertNull(activity.baseView.getDrawable());
		assertEquals(View.GONE, activity.drawingTool.getVisibility());
		assertEquals(View.VISIBLE, activity.drawPanel.getVisibility());
		// The panel is set VISIBLE by hand because hide_preview left it INVISIBLE; previewView
		// must then draw blank.
		activity.previewPanel.setVisibility(View.VISIBLE);
		assertTrue(Editors.blank(activity.previewView));
	}
}
