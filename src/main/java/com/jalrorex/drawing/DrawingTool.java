package com.jalrorex.drawing;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * The drawing tool: a slider for the stroke width of the canvas it is joined to.
 */
public class DrawingTool extends SeekBar {
    /**
     * The canvas joined to this slider; the canvas reads its stroke width from getProgress.
     */
    DrawingCanvasView drawingView;

    public DrawingTool(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawingView(DrawingCanvasView drawingView) {
        this.drawingView = drawingView;
    }
}
