/*
 * Base for two-finger gesture detectors on top of BaseGestureDetector. Each span capture records
 * the x and y distance between pointers 0 and 1, both in the previous event and in the current
 * one, for subclasses to compare. It also checks whether either finger lies within the system edge
 * slop of a screen border, using screen coordinates rebuilt from raw and local positions.
 * Subclasses must handle pointers going up and down.
 */
package com.jalrorex.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Abstract class used by a 2D gesture detector. Will only detect gestures
 * using two fingers.
 */
public abstract class TwoFingerGestureListener extends BaseGestureDetector {
	private final float edgeSlop;
	private float prevX;
	private float prevY;
	protected float initialSpanX;
	protected float initialSpanY;
	protected float currentSpanX;
	protected float currentSpanY;

	public TwoFingerGestureListener(Context context) {
		super(context);
		ViewConfiguration config = ViewConfiguration.get(context);
		// Edge slop scaled for the screen density, in pixels.
		edgeSlop = config.getScaledEdgeSlop();
	}

	@Override
	protected void captureSpan(MotionEvent currentEvent) {
		super.captureSpan(currentEvent);
		// prevEvent comes from BaseGestureDetector; both events must hold at least two pointers,
		// since index 1 is read unchecked.
		MotionEvent initialEvent = this.prevEvent;

		if (currentEvent != null && initialEvent != null) {
			prevX = -1;
			prevY = -1;
			float prevX1 = initialEvent.getX(0);
			float prevY1 = initialEvent.getY(0);
			float prevX2 = initialEvent.getX(1);
			float prevY2 = initialEvent.getY(1);

			// Spans are signed, second pointer minus first: pointers at x 100 and 300 give 200,
			// and swapped they give -200.
			initialSpanX = prevX2 - prevX1;
			initialSpanY = prevY2 - prevY1;

			float x1 = currentEvent.getX(0);
			float y1 = currentEvent.getY(0);
			float x2 = currentEvent.getX(1);
			float y2 = currentEvent.getY(1);
			currentSpanX = x2 - x1;
			currentSpanY = y2 - y1;

		}
	}

	protected static float getOffsetX(MotionEvent event, int pointerIndex) {
		// getRawX is pointer 0 on screen and getX its local position, so their difference is the
		// view's screen offset. With raw 500 and local 200 the offset is 300, and pointer 1 at
		// local 250 maps to 550.
		float rawX = event.getRawX() - event.getX();
		if (pointerIndex < event.getPointerCount())
			return rawX + event.getX(pointerIndex);
		// A missing pointer reads as 0, which is below any positive edgeSlop, so a one-finger
		// event counts as at the edge.
		return 0;
	}

	protected static float getOffsetY(MotionEvent event, int pointerIndex) {
		float rawY = event.getRawY() - event.getY();
		if (pointerIndex < event.getPointerCount())
			return rawY + event.getY(pointerIndex);
		return 0;
	}

	private float maxX;
	private float maxY;

	protected boolean isEdgeGesture(MotionEvent ev) {
		DisplayMetrics metrics = context.getResources()
				.getDisplayMetrics();
		// Far bounds: a width of 1080 with a slop of 24 gives maxX 1056, and a finger beyond it
		// counts as at the edge.
		maxX = metrics.widthPixels - edgeSlop;
		maxY = metrics.heightPixels - edgeSlop;

		float rawX = ev.getRawX();
		float rawY = ev.getRawY();
		float rawX1 = getOffsetX(ev, 1);
		float rawY1 = getOffsetY(ev, 1);

		boolean firstAtEdge = false;

		if (rawX < edgeSlop || rawY < edgeSlop || rawX > maxX || rawY > maxY) {
			firstAtEdge = true;
		}

		boolean secondAtEdge = false;
		if (rawX1 < edgeSlop || rawY1 < edgeSlop || rawX1 > maxX
				|| rawY1 > maxY) {
			secondAtEdge = true;
		}

		// True when either finger is within the slop of any side of the screen.
		if (firstAtEdge || secondAtEdge) {

			return true;
		}
		return false;
	}

	@Override
	protected abstract void onPointerUp(int pointerIndex, MotionEvent currentEvent);

	@Override
	protected abstract void onPointerDown(int pointerIndex,
			MotionEvent currentEvent);

}
