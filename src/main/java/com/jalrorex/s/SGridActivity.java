package com.jalrorex.s;

import com.jalrorex.ui.SActivity;

/**
 * The sticker editor opened at the category given by the extra "page_index".
 */
public class SGridActivity extends SActivity {
}
