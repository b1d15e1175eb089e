package com.jalrorex.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jalrorex.ui.custom.TextAlign;
import com.jalrorex.utils.TwoFingerGestureListener;

/**
 * A sticker on the editor: its bitmap drawn centred on a point of its container, dragged by one
 * finger and resized by two. With no bitmap it draws its text instead, which is how the editors'
 * text overlay and preview show text.
 */
public class StickerView extends View {
	public TextLabelInfo labelInfo;
	private Bitmap bitmap;
	/**
	 * NaN means the centre has not been set yet; onSizeChanged then puts it in the middle.
	 */
	private float centerX = Float.NaN;
	private float centerY = Float.NaN;
	/**
	 * 1 draws the bitmap at its own pixel size; each two-finger move multiplies it.
	 */
	private float scale = 1;
	private String text = "";
	private int borderColor = Color.BLACK;
	private int fillColor = Color.WHITE;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float lastX;
	private float lastY;
	/**
	 * The pointer count of the previous event, or 0 right after a finger is lifted.
	 */
	private int lastPointers;
	private boolean edgeGesture;
	private final TwoFingerGestureListener resizer;

	public StickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		resizer = new TwoFingerGestureListener(context) {
			@Override
			protected void onPointerDown(int pointerIndex, MotionEvent currentEvent) {
				// Decided when a further finger goes down; while it holds, span changes do not
				// resize.
				edgeGesture = isEdgeGesture(currentEvent);
			}

			@Override
			protected void onPointerUp(int pointerIndex, MotionEvent currentEvent) {
			}

			@Override
			protected void captureSpan(MotionEvent currentEvent) {
				super.captureSpan(currentEvent);
				// before > 0 avoids dividing by zero when both fingers are on one point.
				double before = Math.hypot(initialSpanX, initialSpanY);
				if (!edgeGesture && before > 0) {
					// For example, a span growing from 100 to 150 multiplies scale by 1.5.
					scale *= Math.hypot(currentSpanX, currentSpanY) / before;
					invalidate();
				}
			}
		};
	}

	/** A sticker centred in its container. */
	public StickerView(Context context, Bitmap bitmap) {
		// The cast picks the AttributeSet constructor, since a bare null would match the Bitmap
		// one too.
		this(context, (AttributeSet) null);
		this.bitmap = bitmap;
	}

	/** A sticker centred on (left, top) of its container. */
	public StickerView(Context context, Bitmap bitmap, int left, int top) {
		this(context, bitmap);
		centerX = left;
		centerY = top;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
		invalidate();
	}

	public void setTextStyle(String text, int borderColor, int fillColor) {
		this.text = text;
		this.borderColor = borderColor;
		this.fillColor = fillColor;
		invalidate();
	}

	public void setText(String text) {
		this.text = text;
		invalidate();
	}

	public String getText() {
		return text;
	}

	public int getBorderColor() {
		return borderColor;
	}

	public int getFillColor() {
		return fillColor;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Only the first size change centres the sticker; a centre that is already set, including
		// one given in the constructor, is kept.
		if (Float.isNaN(centerX)) {
			centerX = w / 2f;
			centerY = h / 2f;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (bitmap != null) {
			canvas.save();
			canvas.translate(centerX, centerY);
			canvas.scale(scale, scale);
			// The bitmap is drawn around the origin, so scaling grows it about its centre.
			canvas.drawBitmap(bitmap, -bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f, paint);
			canvas.restore();
		} else if (text.length() > 0) {
			// The text fills six tenths of the height, or less where it would be wider than the view.
			paint.setTextSize(getHeight() * 0.6f);
			float width = paint.measureText(text);
			if (width > getWidth() * 0.95f) {
				// For example, height 100 gives size 60. If the text then measures 400 in a
				// 200-wide view, the size becomes 60 × 190 / 400 = 28.5.
				paint.setTextSize(paint.getTextSize() * getWidth() * 0.95f / width);
			}
			Paint.FontMetrics metrics = paint.getFontMetrics();
			// Since ascent is negative, this centres the text vertically: height 100, ascent -45
			// and descent 12 give a baseline at 66.5.
			TextAlign.drawText(canvas, paint, text, getWidth() / 2f,
					(getHeight() - metrics.ascent - metrics.descent) / 2, borderColor, fillColor);
		}
	}

	/**
	 * A touch that starts on the bitmap is this sticker's: one finger drags it and two resize it.
	 * Any other touch goes on to the views below.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		// The hit area is the scaled bitmap. Returning false on ACTION_DOWN means the rest of that
		// gesture never comes here.
		if (action == MotionEvent.ACTION_DOWN && (bitmap == null
				|| Math.abs(event.getX() - centerX) > bitmap.getWidth() * scale / 2
				|| Math.abs(event.getY() - centerY) > bitmap.getHeight() * scale / 2)) {
			return false;
		}
		// A drag needs one finger in both this event and the previous one, so the sticker doesn't
		// jump when the count changes.
		if (action == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1
				&& lastPointers == 1) {
			centerX += event.getX() - lastX;
			centerY += event.getY() - lastY;
			invalidate();
		}
		// Updated on every event, including the ones that do not move the sticker.
		lastX = event.getX();
		lastY = event.getY();
		// After a finger is lifted the next move only takes up the remaining finger's place.
		lastPointers = action == MotionEvent.ACTION_POINTER_UP ? 0 : event.getPointerCount();
		return resizer.onTouchEvent(event);
	}
}
