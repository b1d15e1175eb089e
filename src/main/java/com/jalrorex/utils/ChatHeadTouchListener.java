/*
 * Moves the floating head's window by the finger's travel since ACTION_DOWN, and on release shows
 * the service's dialog unless that travel ever went past the touch slop.
 */
package com.jalrorex.utils;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Dragging the floating head moves its window; a tap without a drag opens the sticker dialog.
 */
class ChatHeadTouchListener implements View.OnTouchListener {
    private final ChatHeadService service;
    private int startX;
    private int startY;
    private float touchX;
    private float touchY;
    private boolean dragged;

    ChatHeadTouchListener(ChatHeadService service) {
        this.service = service;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            startX = service.layoutParams.x;
            startY = service.layoutParams.y;
            touchX = event.getRawX();
            touchY = event.getRawY();
            dragged = false;
            return true;
        case MotionEvent.ACTION_MOVE:
            // Raw screen coordinates are used because the view moves with its window; for example,
            // with a start x of 100 and the finger down at raw 500, a move to raw 530 puts the
            // window at x 130.
            int dx = (int) (event.getRawX() - touchX);
            int dy = (int) (event.getRawY() - touchY);
            int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
            // Or-assigned so that once past the slop the gesture stays a drag, even if the finger
            // comes back to where it started.
            dragged |= Math.abs(dx) > slop || Math.abs(dy) > slop;
            service.layoutParams.x = startX + dx;
            service.layoutParams.y = startY + dy;
            service.windowManager.updateViewLayout(service.chatHead, service.layoutParams);
            return true;
        case MotionEvent.ACTION_UP:
            if (!dragged) {
                service.dialog.show();
            }
            return true;
        default:
            return false;
        }
    }
}
