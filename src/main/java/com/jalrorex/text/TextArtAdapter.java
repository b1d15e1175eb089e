/*
 * Builds a list of strings: the given text in five decorative frames, then optionally ten fixed
 * phrases, frames first. For "hi" with phrases, positions 0 to 4 are "hi", "★ hi ★", "♥ hi ♥", "«
 * hi »" and "~ hi ~", and positions 5 to 14 are the phrases.
 */
package com.jalrorex.text;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Text art for a text: the text in a few frames, then, when asked for, stock meme phrases.
 */
public class TextArtAdapter extends ArrayAdapter<String> {
    private static final String[] FRAMES = { "%s", "★ %s ★", "♥ %s ♥", "« %s »", "~ %s ~" };
    private static final String[] PHRASES = { "LOL", "OMG", "EPIC FAIL", "LIKE A BOSS",
            "CHALLENGE ACCEPTED", "NOPE", "SO MUCH WOW", "Y U NO", "YES!", "THE END" };

    public TextArtAdapter(Context context, String text, boolean withPhrases) {
        super(context, android.R.layout.simple_list_item_1);
        // Empty text skips every frame, so "" with phrases gives only the ten phrases, and without
        // phrases an empty list.
        if (text.length() > 0) {
            for (String frame : FRAMES) {
                add(String.format(frame, text));
            }
        }
        if (withPhrases) {
            for (String phrase : PHRASES) {
                add(phrase);
            }
        }
    }

    public String getLabel(int position) {
        return getItem(position);
    }
}
