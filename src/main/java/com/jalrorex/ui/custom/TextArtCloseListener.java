/*
 * Hides the text art view when its close control is tapped, without resetting anything or
 * notifying the host.
 */
package com.jalrorex.ui.custom;

import android.view.View;

class TextArtCloseListener implements View.OnClickListener {
    final TextArtView textArtView;

    TextArtCloseListener(TextArtView textArtView) {
        this.textArtView = textArtView;
    }

    @Override
    public void onClick(View v) {
        textArtView.setVisibility(View.GONE);

    }
}
