package com.jalrorex.ui.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.io.IOException;
import java.io.InputStream;

/**
 * Turns text and sticker assets into bitmaps.
 */
public class TextAlign {
    private static final float TEXT_SIZE = 64;
    private static final int PADDING = 8;

    /**
     * The text in the given font, white with a black border, on a transparent bitmap just large
     * enough for it.
     */
    public static Bitmap renderText(Typeface font, String text) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(font);
        paint.setTextSize(TEXT_SIZE);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Measured width plus 8 px on each side. For example, 100.2 px of text gives 101 + 16 =
        // 117. Empty text still gives 16, so createBitmap never gets a zero width.
        int width = (int) Math.ceil(paint.measureText(text)) + 2 * PADDING;
        // Ascent is negative, so descent minus ascent is the full line height. For example, -59.4
        // and 15.6 give 75 + 16 = 91.
        int height = (int) Math.ceil(metrics.descent - metrics.ascent) + 2 * PADDING;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A baseline of PADDING minus ascent puts the top of the line at the padding. The stroke's
        // outer half, 3.2 px at size 64, stays inside the 8 px margin.
        drawText(new Canvas(bitmap), paint, text, width / 2f, PADDING - metrics.ascent,
                Color.BLACK, Color.WHITE);
        return bitmap;
    }

    /**
     * Draws the text centred on x with its baseline at y: a stroke in the border colour, then the
     * letters in the fill colour.
     */
    public static void drawText(Canvas canvas, Paint paint, String text, float x, float y,
            int borderColor, int fillColor) {
        // Leaves the paint centred, in fill style and in the fill colour.
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.STROKE);
        // A tenth of the text size, so 6.4 px at 64. Half of it lies outside the glyph edges.
        paint.setStrokeWidth(paint.getTextSize() / 10);
        paint.setColor(borderColor);
        canvas.drawText(text, x, y, paint);
        // The fill goes second so it covers the inner half of the stroke, and only the outer rim
        // shows as border.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        canvas.drawText(text, x, y, paint);
    }

    /** The sticker image at the asset path, or null when it can't be read. */
    public static Bitmap loadBitmap(Context context, String assetPath) {
        try (InputStream in = context.getAssets().open(assetPath)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            // The error is only logged; callers must handle the null.
            e.printStackTrace();
            return null;
        }
    }
}
