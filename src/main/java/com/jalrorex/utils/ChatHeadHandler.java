/*
 * Drives the service's polling loop, with each 1000 message scheduling the next one and then
 * running the foreground check.
 */
package com.jalrorex.utils;

import android.os.Handler;
import android.os.Message;

class ChatHeadHandler extends Handler {
    private final ChatHeadService service;

    ChatHeadHandler(ChatHeadService service) {
        this.service = service;
    }

    // 1000 repeats the foreground check every two seconds, anything else stops it
    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1000) {
            // The next message is posted through service.handler, which is this handler once
            // onCreate has assigned it.
            service.handler.sendEmptyMessageDelayed(
                    1000, 2000L);

            service.checkForegroundApp();
        } else {
            System.out.println("fore   ======onSTOP =====");
            service.handler.removeMessages(1000);
        }
    }
}
