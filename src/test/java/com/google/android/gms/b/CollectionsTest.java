/*
 * Robolectric tests that pin down, through assertions on sizes, return values and exceptions, the
 * expected behaviour of xd, xg and g, the last one under a main-looper clock the test advances.
 */
package com.google.android.gms.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.common.stats.g;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CollectionsTest {

	@Test
	public void arraySetHoldsEachElementOnce() {
		xd set = new xd(Arrays.asList("a", "b", "a"));
		assertEquals(2, set.size());
		assertFalse(set.add("b"));
		assertTrue(set.add("c"));
		assertTrue(set.remove("a"));
		assertFalse(set.remove("a"));
		// b and c are both present by now, so this addAll must report no change, while the next
		// one adds d.
		assertFalse(set.addAll(new xd(Arrays.asList("b", "c"))));
		assertTrue(set.addAll(new xd(Arrays.asList("c", "d"))));
		assertEquals(new HashSet<>(Arrays.asList("b", "c", "d")), new HashSet<>(set));
		set.clear();
		assertFalse(set.contains("b"));
	}

	@Test
	public void factoriesCollapseDuplicatesAndCannotBeChanged() {
		assertEquals(2, xg.a("a", "b", "a").size());
		assertEquals(1, xg.a("a", "a", "a", "a").size());
		// A new String[40] holds forty nulls, which are all equal, so the resulting set is
		// expected to hold one element.
		Set big = xg.a((Object[]) new String[40]);
		assertEquals(1, big.size());
		assertEquals(5, xg.a((Object[]) new String[] { "1", "2", "3", "4", "5" }).size());
		// Key k appears twice, leaving five distinct keys, and the later value 2 is expected for
		// it.
		Map map = xg.a("k", 1, "k", 2, "a", 3, "b", 4, "c", 5, "d", 6);
		assertEquals(5, map.size());
		assertEquals(2, map.get("k"));
		try {
			map.put("e", 7);
			throw new AssertionError("the map can be changed");
		} catch (UnsupportedOperationException expected) {
		}
	}

	@Test
	public void trackerReturnsThePreviousTimeAndEvictsOldEntriesWhenFull() {
		g tracker = new g(2, 1000);
		assertNull(tracker.a("old"));
		// Advances the main looper's clock by three seconds, which under Robolectric also moves
		// SystemClock.elapsedRealtime, before the next keys are used.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		assertNull(tracker.a("young"));
		assertEquals(Long.valueOf(android.os.SystemClock.elapsedRealtime()), tracker.a("young"));
		assertNull(tracker.a("new"));
		assertFalse(tracker.b("old"));
		assertTrue(tracker.b("young"));
		assertTrue(tracker.b("new"));
	}
}
