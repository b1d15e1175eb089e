/*
 * Runs the sticker editor: a base picture in a sticker container, with stickers from the pager
 * tabs, typed text, text art, stock phrases, emoji and drawing added on top. Each sticker is a
 * StickerView appended to the container, so later ones are drawn above earlier ones. Picture input
 * follows the same capture, crop and result path as the meme editor and reuses its static crop
 * helpers. Click handling sits in listener objects that receive this activity and work on its
 * fields, and the pager opens at the tab from the "page_index" extra.
 */
package com.jalrorex.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalrorex.drawing.DrawingTool;
import com.jalrorex.text.TextArtAdapter;
import com.jalrorex.ui.custom.EmojiAdapter;
import com.jalrorex.ui.custom.TabPagerAdapter;
import com.jalrorex.ui.custom.TextArtView;
import com.jalrorex.utils.StickerManager;

import java.util.ArrayList;
import java.util.Timer;

import stickomeme.meme.generator.R;

/**
 * The sticker editor: a picture with stickers from the sticker tabs, text, text art, labels,
 * emoji and drawings over it. Opened at the category given by the extra "page_index".
 */
public class SActivity extends FragmentActivity {
	Uri captureUri;
	int topColor = Color.BLACK;
	int bottomColor = Color.WHITE;
	StickerView currentSticker;
	StickerView textOverlay;
	StickerView previewView;
	View previewPanel;
	View drawPanel;
	View secondPanel;
	View textPanel;
	View sheet;
	ViewGroup stickerContainer;
	ImageView baseView;
	DrawingTool drawingTool;
	TextView labelView;
	TextView searchLabel;
	Dialog searchDialog;
	EditText inputField;
	TextArtView textArtView;
	Timer searchTimer;
	Typeface font = Typeface.DEFAULT_BOLD;
	TextArtAdapter labelProvider;
	EmojiAdapter stickerSource;
	/**
	 * Three handlers share this activity: the render handler gets messages 1001 and 1003, the
	 * image handler message 0.
	 */
	SecondRenderHandler renderHandler = new SecondRenderHandler(this);
	SecondImageHandler imageHandler = new SecondImageHandler(this);
	SecondUpdateHandler retryRenderHandler = new SecondUpdateHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sticker);
		stickerContainer = (ViewGroup) findViewById(R.id.sticker_container);
		baseView = (ImageView) findViewById(R.id.base_view);
		textOverlay = (StickerView) findViewById(R.id.text_overlay);
		labelView = (TextView) findViewById(R.id.label_view);
		previewPanel = findViewById(R.id.preview_panel);
		previewView = (StickerView) findViewById(R.id.preview_view);
		findViewById(R.id.hide_preview).setOnClickListener(new HideBottomPanelClickListener(this));
		findViewById(R.id.reset).setOnClickListener(new ResetImageAndHidePanelListener(this));
		previewPanel.setOnClickListener(new NoopClickListener(this));
		findViewById(R.id.capture).setOnClickListener(new CaptureSecondImageListener(this));

		StickerManager manager = StickerManager.getInstance(this);
		sheet = findViewById(R.id.sheet);
		sheet.setOnClickListener(new NoopClickListener(this));
		findViewById(R.id.hide_sheet).setOnClickListener(new HideSheetListener(this));
		findViewById(R.id.show_sheet).setOnClickListener(v -> setSheetVisible(true));
		((ViewPager) findViewById(R.id.pager)).setAdapter(new TabPagerAdapter(this,
				getSupportFragmentManager(), manager.getStickerTabs(),
				getIntent().getIntExtra("page_index", 0)));

		// The field is final so the dialog's OK listener reads the same field the user typed in.
		final EditText text = new EditText(this);
		final AlertDialog textDialog = new AlertDialog.Builder(this).setTitle("Text")
				.setView(text)
				.setPositiveButton(android.R.string.ok, new AddTextDialogListener(this, text))
				.setNegativeButton(android.R.string.cancel, new CancelDialogListener(this))
				.create();
		findViewById(R.id.add_text).setOnClickListener(v -> textDialog.show());

		searchDialog = new Dialog(this);
		searchDialog.setContentView(R.layout.dialog_search);
		inputField = (EditText) searchDialog.findViewById(R.id.input_field);
		// Each edit of the search field reaches the watcher, which gets this activity.
		inputField.addTextChangedListener(new SearchTextWatcher(this));
		searchLabel = (TextView) searchDialog.findViewById(R.id.search_label);
		textArtView = (TextArtView) searchDialog.findViewById(R.id.text_art);
		// Gives the text-art view a way back to this editor.
		textArtView.host = this;
		searchDialog.findViewById(R.id.apply).setOnClickListener(new ApplyTextOverlayListener(this));
		searchDialog.findViewById(R.id.cancel).setOnClickListener(new HideSearchClickListener(this));
		searchDialog.findViewById(R.id.blank).setOnClickListener(new ResetTextClickListener(this));
		// Text art starts a new, empty text sticker, which the dialog's text then fills.
		findViewById(R.id.text_art).setOnClickListener(v -> {
			addTextSticker("");
			searchDialog.show();
		});

		// Empty text skips the frames, so this panel lists only the ten stock phrases.
		labelProvider = new TextArtAdapter(this, "", true);
		secondPanel = findViewById(R.id.second_panel);
		((ListView) secondPanel).setAdapter(labelProvider);
		((ListView) secondPanel).setOnItemClickListener(new SecondPanelItemClickListener(this));
		findViewById(R.id.show_labels).setOnClickListener(new ShowSecondPanelListener(this));

		// The same emoji code points as the launcher grid.
		stickerSource = new EmojiAdapter(this, MainActivity.emojiCodePoints(this));
		textPanel = findViewById(R.id.text_panel);
		((GridView) textPanel).setAdapter(stickerSource);
		((GridView) textPanel).setOnItemClickListener(new TextItemClickListener(this));
		findViewById(R.id.show_emoji).setOnClickListener(new ShowTextPanelListener(this));

		drawPanel = findViewById(R.id.draw_panel);
		drawingTool = (DrawingTool) findViewById(R.id.drawing_tool);
		findViewById(R.id.draw).setOnClickListener(new DrawToolClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled or failed result is dropped, so data is not null in the code-2 branch.
		if (resultCode != RESULT_OK) {
			return;
		}
		if (requestCode == 1) {
			MActivity.startCrop(this, captureUri, (apps, crop) -> {
				ArrayList items = new ArrayList();
				// The titles array is sized to the app count and filled as items grow, so
				// titles[i] always names the app whose intent is items.get(i).
				CharSequence[] titles = new CharSequence[apps.size()];
				for (ResolveInfo app : apps) {
					ShareTarget item = new ShareTarget(this);
					item.intent = MActivity.aimedAt(crop, app);
					item.title = app.loadLabel(getPackageManager());
					titles[items.size()] = item.title;
					items.add(item);
				}
				new AlertDialog.Builder(this).setTitle("Crop with")
						.setItems(titles, new ShareTargetDialogListener(this, items))
						.setOnCancelListener(new SecondPendingUriCancelListener(this)).show();
			});
		} else if (requestCode == 2) {
			baseView.setImageBitmap((Bitmap) data.getParcelableExtra("data"));
			// The overlay's text goes under the new picture as its caption.
			imageHandler.sendEmptyMessage(0);
			// Sent after the image message, so the handler queue takes them in that order.
			renderHandler.sendEmptyMessage(1003);
		}
	}

	public void onStickerSelected(Bitmap bitmap) {
		// A StickerView built without a position centres itself once it gets a size, and being
		// added last puts it on top.
		stickerContainer.addView(new StickerView(this, bitmap));
	}

	public void onTextArtSelected(Bitmap bitmap) {
		// Text-art bitmaps become ordinary stickers.
		onStickerSelected(bitmap);
	}

	/** Adds the text as a new text sticker and shows it in the preview panel for a while. */
	public void addTextSticker(String text) {
		textOverlay.setTextStyle(text, topColor, bottomColor);
		// The overlay text and colours are set before the message, so the handler sees the new
		// values.
		renderHandler.sendEmptyMessage(1001);
		// The preview is hidden by a runnable after 3000 ms, that is three seconds.
		previewPanel.postDelayed(new HidePanelRunnable(this), 3000);
	}

	/** Shows the typed text's text art in the text-art panel. */
	static void filterResults(SActivity activity, boolean withPhrases) {
		TextArtView panel = activity.textArtView;
		// Adding the text to an empty string turns the field's contents into a plain String.
		panel.adapter = new TextArtAdapter(activity, "" + activity.inputField.getText(),
				withPhrases);
		panel.artGrid.setAdapter(panel.adapter);
		panel.setVisibility(View.VISIBLE);
	}

	static Bitmap renderOverlay(StickerView overlay) {
		// Same rule as the meme editor: null while the overlay has no size.
		return MActivity.renderOverlay(overlay);
	}

	/** The emoji with the given code point. */
	public static String labelForId(int codePoint) {
		// toChars gives two chars for code points above 0xFFFF, such as 0x1F600, and throws for a
		// value that is not a valid code point.
		return new String(Character.toChars(codePoint));
	}

	void setSheetVisible(boolean visible) {
		sheet.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/** Takes every sticker and drawing off the picture, and the picture away. */
	void resetEditor() {
		// Keeps only the container's first child; the container needs at least that one child for
		// the count to stay valid.
		stickerContainer.removeViews(1, stickerContainer.getChildCount() - 1);
		baseView.setImageDrawable(null);
		// Also hides the drawing tool and shows the draw panel again, so a new picture starts
		// outside drawing mode.
		drawingTool.setVisibility(View.GONE);
		drawPanel.setVisibility(View.VISIBLE);
	}
}
