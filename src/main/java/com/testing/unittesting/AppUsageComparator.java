/*
 * Comparator that orders AppUsageComparator objects by usageCount, highest first.
 */
package com.testing.unittesting;

import java.util.Comparator;

public class AppUsageComparator implements Comparator {

	public String packageName;
	public long usageCount;

	public int compareUsage(AppUsageComparator first, AppUsageComparator second) {
		// higher usage first
		return Long.compare(second.usageCount, first.usageCount);
	}

	@Override
	public int compare(Object first, Object second) {
		// Both arguments are cast, so any other type throws ClassCastException.
		return compareUsage((AppUsageComparator) first, (AppUsageComparator) second);
	}

}
