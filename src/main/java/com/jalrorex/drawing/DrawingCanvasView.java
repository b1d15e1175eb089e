/*
 * Records finger strokes as paths and draws them all in red on each redraw. A touch-down starts a
 * new path with its own paint, whose width is read from the drawing tool at that moment, and each
 * move extends the newest path. The drawing tool has to be set before the first touch.
 */
package com.jalrorex.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * A transparent layer over the picture that finger strokes draw on, each stroke as wide as its
 * drawing tool says when it starts.
 */
public class DrawingCanvasView extends View {
    /**
     * Kept in step with paints: path i is drawn with paint i, because both lists grow together on
     * each touch-down.
     */
    private final ArrayList<Path> paths = new ArrayList<>();
    private final ArrayList<Paint> paints = new ArrayList<>();
    private DrawingTool drawingTool;

    public DrawingCanvasView(Context context) {
        super(context);
    }

    public void setDrawingTool(DrawingTool drawingTool) {
        this.drawingTool = drawingTool;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            // Plus one keeps the stroke from being zero wide: progress 0 gives 1 px and progress 9
            // gives 10 px.
            paint.setStrokeWidth(drawingTool.getProgress() + 1);
            Path path = new Path();
            path.moveTo(event.getX(), event.getY());
            paints.add(paint);
            paths.add(path);
            break;
        case MotionEvent.ACTION_MOVE:
            paths.get(paths.size() - 1).lineTo(event.getX(), event.getY());
            break;
        default:
            // Other actions, such as the lift, change nothing and skip the redraw, but returning
            // true keeps the gesture coming to this view.
            return true;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Oldest stroke first, so newer strokes are drawn over older ones.
        for (int i = 0; i < paths.size(); i++) {
            canvas.drawPath(paths.get(i), paints.get(i));
        }
    }
}
