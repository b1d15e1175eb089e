package com.jalrorex.s;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One sticker category: its rows (one pager tab each), its icon and title, and the sticker apps
 * that also serve it.
 */
public class StickerCategory implements Serializable {
	/**
	 * One StickerRow per pager tab, which is how MainActivity casts the entries.
	 */
	public ArrayList rows;
	public int icon;
	public String title;
	/**
	 * Null until setPackages is called; isExternal and downloadIcon likewise keep their defaults
	 * until then.
	 */
	public String[] packageName;
	public boolean isExternal;
	/**
	 * The icon shown for an external category.
	 */
	public int downloadIcon;

	public StickerCategory(ArrayList rows, int icon, String title) {
		this.rows = rows;
		this.icon = icon;
		this.title = title;
	}

	/**
	 * An external category opens the first installed app of packages instead of this app's own
	 * sticker screen.
	 */
	public void setPackages(String[] packages, boolean external, int downloadIcon) {
		packageName = packages;
		isExternal = external;
		this.downloadIcon = downloadIcon;
	}

	/** The category list shows the title. */
	@Override
	public String toString() {
		return title;
	}
}
