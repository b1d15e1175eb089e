package com.jalrorex.s;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A set of stickers of one type: asset paths, or for "native_emoji" the emoji code points.
 */
public class StickerGroup implements Serializable {
	public ArrayList stickerPaths;
	public int icon;
	public String type;
	/**
	 * Starts empty, so a group without code points still has a list. setCodePoints puts the given
	 * list itself in its place.
	 */
	public ArrayList emojis = new ArrayList();

	public StickerGroup(ArrayList stickerPaths, int icon, String type) {
		this.stickerPaths = stickerPaths;
		this.icon = icon;
		this.type = type;
	}

	public void setCodePoints(ArrayList codePoints) {
		emojis = codePoints;
	}
}
