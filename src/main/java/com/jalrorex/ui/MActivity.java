/*
 * Runs the meme editor: a base picture in a sticker container, a text overlay, swatches for the
 * text's border and fill colours, a list of stock phrases, and a dialog for typed text. A result
 * with request code 1 sends the picture at captureUri to a crop app, and the crop result, code 2,
 * becomes the base picture before rendering is started through the handler. Click handling sits in
 * small listener objects that receive this activity, so they work on its fields. startCrop and
 * aimedAt are static so the sticker editor uses them too.
 */
package com.jalrorex.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.jalrorex.text.TextArtAdapter;

import java.util.ArrayList;
import java.util.List;

import stickomeme.meme.generator.R;

/**
 * The meme editor: a picture with top and bottom text, text stickers and labels over it.
 */
public class MActivity extends Activity {
	/**
	 * Read when the request-code-1 result arrives, as the picture handed to the crop app.
	 */
	Uri captureUri;
	/**
	 * topColor is the text border and bottomColor the text fill, passed in that order to
	 * setTextStyle.
	 */
	int topColor = Color.BLACK;
	int bottomColor = Color.WHITE;
	View topColorView;
	View bottomColorView;
	StickerView currentSticker;
	StickerView textOverlay;
	StickerView previewView;
	View previewPanel;
	View stickerPanel;
	ViewGroup stickerContainer;
	ImageView baseView;
	Dialog inputDialog;
	EditText inputField;
	TextArtAdapter labelProvider;
	Typeface font = Typeface.DEFAULT_BOLD;
	/**
	 * Set back to zero for each new cropped picture; maxRetries is five.
	 */
	int retryCount = 0;
	int maxRetries = 5;
	MemeRenderHandler memeRenderHandler = new MemeRenderHandler(this);
	RetryRenderHandler retryRenderHandler = new RetryRenderHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_meme);
		stickerContainer = (ViewGroup) findViewById(R.id.sticker_container);
		baseView = (ImageView) findViewById(R.id.base_view);
		textOverlay = (StickerView) findViewById(R.id.text_overlay);
		// The placeholder starts with a black border and a white fill, the two colour defaults
		// above.
		textOverlay.setTextStyle("TEXT", topColor, bottomColor);
		previewPanel = findViewById(R.id.preview_panel);
		previewView = (StickerView) findViewById(R.id.preview_view);
		topColorView = findViewById(R.id.top_color);
		topColorView.setBackgroundColor(topColor);
		topColorView.setOnClickListener(new ApplyTopColorListener(this));
		bottomColorView = findViewById(R.id.bottom_color);
		bottomColorView.setBackgroundColor(bottomColor);
		bottomColorView.setOnClickListener(new ApplyBottomColorListener(this));
		findViewById(R.id.capture).setOnClickListener(new CaptureImageClickListener(this));
		findViewById(R.id.show_labels).setOnClickListener(new PanelShowListener(this));
		findViewById(R.id.reset).setOnClickListener(new ResetImageClickListener(this));
		findViewById(R.id.hide_preview).setOnClickListener(new HidePreviewListener(this));

		// Empty text skips the framed variants, so this list shows only the ten stock phrases.
		labelProvider = new TextArtAdapter(this, "", true);
		stickerPanel = findViewById(R.id.sticker_panel);
		((ListView) stickerPanel).setAdapter(labelProvider);
		((ListView) stickerPanel).setOnItemClickListener(new TextStickerItemClickListener(this));

		inputDialog = new Dialog(this);
		inputDialog.setContentView(R.layout.dialog_text);
		inputField = (EditText) inputDialog.findViewById(R.id.input_field);
		inputDialog.findViewById(R.id.apply).setOnClickListener(new ApplyTextClickListener(this));
		inputDialog.findViewById(R.id.cancel).setOnClickListener(new HidePanelClickListener(this));
		// A new text sticker is added at once, and the dialog then changes its text.
		findViewById(R.id.add_text).setOnClickListener(v -> {
			memeRenderHandler.sendEmptyMessage(1001);
			inputDialog.show();
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled or failed result is dropped whatever its request code, so data is not null
		// in the branches below.
		if (resultCode != RESULT_OK) {
			return;
		}
		if (requestCode == 1) {
			// This chooser runs only when more than one crop app answers, as startCrop decides.
			startCrop(this, captureUri, (apps, crop) -> {
				ArrayList items = new ArrayList();
				for (ResolveInfo app : apps) {
					ShareItem item = new ShareItem(this);
					item.intent = aimedAt(crop, app);
					item.title = app.loadLabel(getPackageManager());
					item.icon = app.loadIcon(getPackageManager());
					items.add(item);
				}
				// The adapter and the pick listener get the same list, so the tapped position
				// selects the intent built for that app.
				new AlertDialog.Builder(this).setTitle("Crop with")
						.setAdapter(new AppListAdapter(this, this, items),
								new ActivityPickListener(this, items))
						.setOnCancelListener(new PendingUriCancelListener(this)).show();
			});
		} else if (requestCode == 2) {
			// The crop intent asked for return-data, so the crop app returns the bitmap in the
			// "data" extra.
			baseView.setImageBitmap((Bitmap) data.getParcelableExtra("data"));
			textOverlay.setText("TOP TEXT");
			retryCount = 0;
			memeRenderHandler.sendEmptyMessage(1002);
		}
	}

	/** Offers the apps that can crop image/* to the user. */
	interface CropChooser {
		void choose(List<ResolveInfo> apps, Intent crop);
	}

	/**
	 * Crops the picture at uri with request code 2: with one crop app it starts directly, with
	 * several the chooser lists them, with none the user is told so.
	 */
	static void startCrop(Activity activity, Uri uri, CropChooser chooser) {
		Intent crop = new Intent("com.android.camera.action.CROP");
		crop.setDataAndType(uri, "image/*");
		crop.putExtra("return-data", true);
		List<ResolveInfo> apps = activity.getPackageManager().queryIntentActivities(crop, 0);
		if (apps.isEmpty()) {
			Toast.makeText(activity, "No app can crop the picture", Toast.LENGTH_SHORT).show();
		} else if (apps.size() == 1) {
			// With a single app no chooser is shown, and the intent is aimed at that app's
			// activity directly.
			activity.startActivityForResult(aimedAt(crop, apps.get(0)), 2);
		} else {
			chooser.choose(apps, crop);
		}
	}

	/** The crop intent, aimed at the given app. */
	static Intent aimedAt(Intent crop, ResolveInfo app) {
		// Copying crop leaves the shared intent unchanged, so each app gets its own explicit
		// intent.
		return new Intent(crop).setClassName(app.activityInfo.packageName, app.activityInfo.name);
	}

	void applyColor(int color, boolean isForeground) {
		afzkl.development.colorpickerview.a.a picker = new afzkl.development.colorpickerview.a.a(
				this, color);
		picker.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new ColorConfirmListener(this,
				picker, PreferenceManager.getDefaultSharedPreferences(this), isForeground));
		// Cancel dismisses through a listener only for the foreground colour; for the other it
		// gets a listener that does nothing further.
		picker.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel",
				isForeground ? new DialogDismissListener(this) : new EmptyDialogListener(this));
		picker.show();
	}

	/** The overlay drawn into a bitmap, or null while it is not laid out. */
	static Bitmap renderOverlay(View overlay) {
		// createBitmap rejects a zero width or height, so an overlay that has not been laid out
		// yet gives null instead.
		if (overlay.getWidth() == 0 || overlay.getHeight() == 0) {
			return null;
		}
		Bitmap bitmap = Bitmap.createBitmap(overlay.getWidth(), overlay.getHeight(),
				Bitmap.Config.ARGB_8888);
		overlay.draw(new Canvas(bitmap));
		return bitmap;
	}

	static float dpToPx(Context context, int dp) {
		// Multiplies by the screen density: 16 dp at density 2.0 gives 32 px.
		return dp * context.getResources().getDisplayMetrics().density;
	}

	String toHexString(int color) {
		// Eight hex digits keep the alpha and leading zeros: Color.RED gives "#FFFF0000" and a
		// fully transparent 0 gives "#00000000".
		return String.format("#%08X", color);
	}

	void setPreviewVisible(boolean visible) {
		// GONE rather than INVISIBLE, so the hidden panel takes no room in the layout.
		previewPanel.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/** Takes every sticker off the picture, and the picture away. */
	void resetEditor() {
		// Keeps only the container's first child; the container needs at least that one child for
		// the count to stay valid.
		stickerContainer.removeViews(1, stickerContainer.getChildCount() - 1);
		baseView.setImageDrawable(null);
	}
}
