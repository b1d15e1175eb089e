/*
 * Starts the app: emoji from the first alternate sticker tab fill a side grid, and picked stickers
 * are shown in order on a capture board that can be saved as a PNG. Buttons open the meme editor,
 * the sticker editor, the crop screen and settings, and the chat head service is started only when
 * StickerManager reports it enabled. Saving is posted to a handler rather than run in the click.
 */
package com.jalrorex.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.jalrorex.s.StickerCategory;
import com.jalrorex.s.StickerGroup;
import com.jalrorex.s.StickerRow;
import com.jalrorex.ui.custom.EmojiAdapter;
import com.jalrorex.utils.ChatHeadService;
import com.jalrorex.utils.StickerManager;
import com.testing.unittesting.Settings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import stickomeme.meme.generator.R;

/**
 * The launcher: emoji stickers put together on a board that can be saved as a picture, and the way
 * to the app's other screens.
 */
public class MainActivity extends Activity {
	View topPanel;
	View bottomPanel;
	View sidePanel;
	ViewGroup captureView;
	/**
	 * Holds Bitmap items; refresh casts each one, so anything else added here fails there.
	 */
	ArrayList stickerList = new ArrayList();
	EmojiAdapter stickerSource;
	SaveHandler saveHandler = new SaveHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		StickerManager manager = StickerManager.getInstance(this);
		topPanel = findViewById(R.id.top_panel);
		bottomPanel = findViewById(R.id.bottom_panel);
		sidePanel = findViewById(R.id.side_panel);
		captureView = (ViewGroup) findViewById(R.id.capture_view);
		// The board colour is read once when the activity is created.
		captureView.setBackgroundColor(manager.getStickerBgColor(this));

		stickerSource = new EmojiAdapter(this, emojiCodePoints(this));
		((GridView) sidePanel).setAdapter(stickerSource);
		((GridView) sidePanel).setOnItemClickListener(new StickerItemClickListener(this));
		findViewById(R.id.undo).setOnClickListener(new UndoClickListener(this));
		findViewById(R.id.save).setOnClickListener(v -> saveHandler.sendEmptyMessage(0));
		findViewById(R.id.hide_toolbars).setOnClickListener(new HideToolbarsClickListener(this));
		open(R.id.open_meme, MActivity.class);
		open(R.id.open_stickers, SActivity.class);
		open(R.id.open_crop, CropActivity.class);
		open(R.id.open_settings, Settings.class);

		if (manager.isChatHeadEnabled(this)) {
			startService(new Intent(this, ChatHeadService.class));
		}
	}

	private void open(int buttonId, Class screen) {
		// Each button starts its screen with a fresh explicit intent to that class.
		findViewById(buttonId).setOnClickListener(v -> startActivity(new Intent(this, screen)));
	}

	/** The code points of the first emoji tab. */
	static ArrayList emojiCodePoints(Context context) {
		// Takes the first category, its first row and that row's first group, so each of these
		// lists needs at least one entry.
		StickerCategory emoji = (StickerCategory) StickerManager.getInstance(context)
				.getAlternateStickerTabs().get(0);
		return ((StickerGroup) ((StickerRow) emoji.rows.get(0)).groups.get(0)).emojis;
	}

	/** Shows every sticker of the list on the board, in order. */
	void refresh() {
		// Rebuilds the whole board from the list each time, so an undo only has to change the list
		// and call this.
		captureView.removeAllViews();
		for (Object sticker : stickerList) {
			ImageView view = new ImageView(this);
			view.setImageBitmap((Bitmap) sticker);
			captureView.addView(view);
		}
	}

	/** Saves the view as a PNG file and tells the user where it is. */
	void viewToBitmap(View view) {
		// The view has to be laid out, since createBitmap rejects a zero width or height.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
				Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		// The millisecond timestamp gives each save its own name in the app's own pictures folder.
		File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),
				"sticker_" + System.currentTimeMillis() + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality value 100 has no effect; the try block closes the
			// stream either way.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			Toast.makeText(this, "Saved to " + file.getPath(), Toast.LENGTH_LONG).show();
		} catch (IOException e) {
			Toast.makeText(this, "Could not save: " + e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
}
