/*
 * Hides drawPanel and, unless the drawing tool is already visible, adds a new DrawingCanvasView to
 * stickerContainer and links canvas and tool to each other.
 */
package com.jalrorex.ui;

import android.view.View;

import com.jalrorex.drawing.DrawingCanvasView;

class DrawToolClickListener implements View.OnClickListener {
	final SActivity activity;

	DrawToolClickListener(SActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.drawPanel.setVisibility(View.GONE);
		// The visibility check keeps repeated taps from stacking extra canvases while the tool is
		// shown.
		if (activity.drawingTool.getVisibility() != View.VISIBLE) {
			DrawingCanvasView drawingView = new DrawingCanvasView(activity);
			activity.stickerContainer.addView(drawingView);
			activity.drawingTool.setDrawingView(drawingView);
			drawingView.setDrawingTool(activity.drawingTool);
			activity.drawingTool.setVisibility(View.VISIBLE);
		}

	}
}
