/*
 * Tracks how often an app, known by its ResolveInfo and package name, has been used. The count is
 * persisted in SharedPreferences with the package name as key. The constructor loads the stored
 * count and then lets countKeywordMatches seed it.
 */
package com.testing.unittesting;

import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;

import com.jalrorex.utils.StickerManager;

public class AppUsage {
	private String packageName;
	public ResolveInfo resolveInfo;
	public long usageCount = 0;
	SharedPreferences prefs;

	public AppUsage(ResolveInfo resolveInfo, SharedPreferences prefs, String packageName) {
		this.packageName = packageName;
		this.prefs = prefs;
		// A package with no stored value starts at 0, which is what makes countKeywordMatches
		// apply.
		usageCount = prefs.getLong(packageName, 0);
		this.resolveInfo = resolveInfo;
		countKeywordMatches();
	}

	public String getPackageName() {
		return packageName;
	}

	public ResolveInfo getResolveInfo() {
		return resolveInfo;
	}

	public void incrementUsage() {
		usageCount++;
		SharedPreferences.Editor e = prefs.edit();
		e.putLong(packageName, usageCount);
		// commit writes synchronously, so the new count is stored before this method returns.
		e.commit();
	}

	public void countKeywordMatches() {
		// gives unused apps whose package name contains one of the listed
		// names a starting count
		if (usageCount == 0) {
			for (int i = 0; i < StickerManager.chatAppPackages.length; i++) {
				// Each matching entry adds one and is saved, so a name containing two listed
				// entries starts at 2.
				if (packageName.contains(StickerManager.chatAppPackages[i])) {
					usageCount++;
					SharedPreferences.Editor e = prefs.edit();
					e.putLong(packageName, usageCount);
					e.commit();
				}
			}
		}
	}

}
