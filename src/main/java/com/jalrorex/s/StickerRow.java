package com.jalrorex.s;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One tab of a category: its sticker groups, icon and kind.
 */
public class StickerRow implements Serializable {
	/**
	 * StickerGroup objects, which is how MainActivity casts the entries.
	 */
	public ArrayList groups;
	public int icon;
	public String type;

	public StickerRow(ArrayList groups, int icon, String type) {
		this.groups = groups;
		this.icon = icon;
		this.type = type;
	}
}
