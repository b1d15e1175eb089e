package com.jalrorex.utils;

import android.view.View;

/**
 * The dialog's chat head button closes the dialog.
 */
class ChatHeadClickListener implements View.OnClickListener {
    private final ChatHeadService service;

    ChatHeadClickListener(ChatHeadService service) {
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        // Closes through the service, so the listener holds no dialog of its own.
        service.dismissDialog();
    }
}
