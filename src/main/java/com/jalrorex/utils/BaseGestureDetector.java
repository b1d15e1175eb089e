package com.jalrorex.utils;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Fed with a view's touch events: a finger going down or up beside the first one reaches the
 * pointer hooks, and each move of two or more fingers reaches captureSpan while prevEvent still
 * holds the event before it.
 */
public abstract class BaseGestureDetector {
	protected final Context context;
	protected MotionEvent prevEvent;

	public BaseGestureDetector(Context context) {
		this.context = context;
	}

	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_POINTER_DOWN:
			onPointerDown(event.getActionIndex(), event);
			break;
		case MotionEvent.ACTION_POINTER_UP:
			onPointerUp(event.getActionIndex(), event);
			break;
		case MotionEvent.ACTION_MOVE:
			// Both the previous and the current event need two or more fingers. The first move
			// after a second finger goes down qualifies, and one after it lifts does not.
			if (prevEvent != null && prevEvent.getPointerCount() > 1
					&& event.getPointerCount() > 1) {
				captureSpan(event);
			}
			break;
		default:
			break;
		}
		// Keeps a copy, because the dispatched event is recycled once dispatch ends. The old copy
		// is recycled before it is replaced.
		if (prevEvent != null) {
			prevEvent.recycle();
		}
		prevEvent = MotionEvent.obtain(event);
		// Always claims the event, so the rest of the gesture keeps arriving.
		return true;
	}

	protected void captureSpan(MotionEvent currentEvent) {
	}

	protected abstract void onPointerDown(int pointerIndex, MotionEvent currentEvent);

	protected abstract void onPointerUp(int pointerIndex, MotionEvent currentEvent);
}
