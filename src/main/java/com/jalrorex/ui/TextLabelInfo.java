package com.jalrorex.ui;

/**
 * The label a text sticker was made from, with its style.
 */
public class TextLabelInfo {
	public int style;
	public String text;

	/**
	 * Both values are stored as given; a null text is not rejected here.
	 */
	public TextLabelInfo(int style, String text) {
		this.style = style;
		this.text = text;
	}
}
