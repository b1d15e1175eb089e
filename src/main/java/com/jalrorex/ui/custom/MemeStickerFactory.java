package com.jalrorex.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Typeface;

import com.jalrorex.ui.SActivity;

/**
 * Makes the launcher's stickers from the emoji code points its grid shows.
 */
public class MemeStickerFactory {

    public static Bitmap create(Integer codePoint) {
        // Uses the default font at renderText's fixed 64 px size, so every emoji sticker matches
        // in scale.
        return TextAlign.renderText(Typeface.DEFAULT, SActivity.labelForId(codePoint));
    }
}
