/*
 * Robolectric tests of the launcher and the screens it opens: emoji tapped on the side grid become
 * stickers on the board that undo removes, save writes a PNG and reports its path, buttons start
 * the other activities, the crop screen's dialog resets its field, and the settings toggle stops
 * the chat head service.
 */
package com.jalrorex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.jalrorex.utils.ChatHeadService;
import com.testing.unittesting.Settings;

import java.io.File;

import stickomeme.meme.generator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

	private MainActivity launch() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void tappedEmojiGoesOnTheBoardAndUndoTakesItOff() {
		MainActivity activity = launch();
		GridView grid = (GridView) activity.findViewById(R.id.side_panel);
		// Tapped out of order; the assertions below expect the board's children to follow
		// stickerList index for index.
		for (int position : new int[] { 2, 0, 1, 3, 4, 5 })
			grid.performItemClick(null, position, position);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(6, activity.captureView.getChildCount());
		for (int i = 0; i < 6; i++) {
			View sticker = activity.captureView.getChildAt(i);
			assertEquals(activity.stickerList.get(i), ((android.graphics.drawable.BitmapDrawable)
					((ImageView) sticker).getDrawable()).getBitmap());
			// Every sticker must fit inside the board, checked by its right and bottom edges.
			assertTrue("sticker " + i + " off the board",
					sticker.getRight() <= activity.captureView.getWidth()
							&& sticker.getBottom() <= activity.captureView.getHeight());
		}
		Bitmap first = (Bitmap) activity.stickerList.get(0);

		View undo = activity.findViewById(R.id.undo);
		// Five undos out of six stickers must leave only the first one that was added.
		for (int left = 5; left > 0; left--)
			undo.performClick();
		assertEquals(1, activity.stickerList.size());
		assertEquals(first, activity.stickerList.get(0));
		undo.performClick();
		// The second of these runs on an empty list, which must leave both the list and the board
		// empty.
		undo.performClick();
		assertEquals(0, activity.stickerList.size());
		assertEquals(0, activity.captureView.getChildCount());
	}

	@Test
	public void saveWritesTheBoardAsPng() {
		MainActivity activity = launch();
		((GridView) activity.findViewById(R.id.side_panel)).performItemClick(null, 0, 0);
		activity.findViewById(R.id.save).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Files land in the app's external Pictures directory; exactly one is expected, as wide as
		// the board.
		File[] saved = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
		assertEquals(1, saved.length);
		Bitmap png = BitmapFactory.decodeFile(saved[0].getPath());
		assertEquals(activity.captureView.getWidth(), png.getWidth());
		assertEquals("Saved to " + saved[0].getPath(), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void hideButtonHidesThePanels() {
		MainActivity activity = launch();
		activity.findViewById(R.id.hide_toolbars).performClick();
		assertEquals(View.GONE, activity.topPanel.getVisibility());
		assertEquals(View.GONE, activity.bottomPanel.getVisibility());
		assertEquals(View.GONE, activity.sidePanel.getVisibility());
	}

	@Test
	public void buttonsOpenEveryScreenAndNoChatHeadStartsOnThisSdk() {
		MainActivity activity = launch();
		// No service may have started at launch on the SDK these tests run on.
		assertNull(shadowOf(activity).getNextStartedService());
		int[] buttons = { R.id.open_meme, R.id.open_stickers, R.id.open_crop, R.id.open_settings };
		// Paired with buttons by index: each click must start the screen at the same position.
		Class[] screens = { MActivity.class, SActivity.class, CropActivity.class, Settings.class };
		for (int i = 0; i < buttons.length; i++) {
			activity.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(),
					shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void cropScreenClearsItsFieldAndShowsTheDialog() {
		CropActivity activity = Robolectric.buildActivity(CropActivity.class).setup().get();
		// The crop screen's first content child is taken to be its button.
		View button = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		button.performClick();
		assertTrue(activity.dialog.isShowing());
		// The dialog's custom area is expected to hold the EditText as its first child.
		EditText text = (EditText) ((ViewGroup) activity.dialog.findViewById(android.R.id.custom))
				.getChildAt(0);
		text.setText("old");
		activity.dialog.dismiss();
		button.performClick();
		assertTrue(activity.dialog.isShowing());
		// Reopening after dismissal must have emptied the text typed in before.
		assertEquals("", text.getText().toString());
	}

	@Test
	public void settingsSwitchesTheChatHeadOff() {
		Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
		assertNotNull(settings.getActionBar());
		CheckBoxPreference toggle = (CheckBoxPreference) settings.findPreference("toggle_chat_head");
		assertTrue(toggle.isChecked());
		// The change listener is called directly; false must stop ChatHeadService, and true must
		// stop nothing.
		toggle.getOnPreferenceChangeListener().onPreferenceChange(toggle, false);
		Intent stopped = shadowOf(settings).getNextStoppedService();
		assertEquals(ChatHeadService.class.getName(), stopped.getComponent().getClassName());
		toggle.getOnPreferenceChangeListener().onPreferenceChange(toggle, true);
		assertNull(shadowOf(settings).getNextStoppedService());
	}
}
