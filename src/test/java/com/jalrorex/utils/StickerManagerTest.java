/*
 * Checks StickerManager's tab lists, package lookups and stored preferences under Robolectric.
 * firstStart runs before each test and resets the static state, so getInstance builds a new
 * manager as on a first start. It also installs the two packages the lookups depend on.
 */
package com.jalrorex.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.preference.PreferenceManager;

import com.jalrorex.s.StickerCategory;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StickerManagerTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private StickerManager manager;

	/** A manager made for this test's application, as at the app's first start. */
	@Before
	public void firstStart() throws Exception {
		// instance is private, so reflection sets it to null. set(null, null) only works because
		// the field is static.
		Field instance = StickerManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		// The tab lists are static as well; clearing them makes the order checked below come only
		// from this manager.
		StickerManager.stickerTabs.clear();
		StickerManager.alternateStickerTabs.clear();
		install("com.stickotext.main");
		install("com.whatsapp");
		manager = StickerManager.getInstance(app);
	}

	private void install(String packageName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		shadowOf(app.getPackageManager()).installPackage(info);
	}

	private static List<String> titles(ArrayList tabs) {
		List<String> titles = new ArrayList<>();
		for (Object tab : tabs) {
			titles.add(((StickerCategory) tab).title);
		}
		return titles;
	}

	@Test
	public void tabsAreBuiltInOrder() {
		// Love appears twice in both lists. The alternate list has six entries in another order,
		// without Sticko SMS, and its third entry has one row.
		assertEquals(List.of("Memes", "General", "Sticko SMS", "Love", "Love", "Emoji",
				"Birthday & Anniversary"), titles(manager.getStickerTabs()));
		assertEquals(List.of("Emoji", "Love", "Memes", "Birthday & Anniversary", "General",
				"Love"), titles(manager.getAlternateStickerTabs()));
		assertEquals(1, ((StickerCategory) manager.getAlternateStickerTabs().get(2)).rows.size());
		// There are 48 heart-and-flower paths, with the ht/ entries first: index 26 is ht/f27 and
		// index 27 is f/f1.
		List paths = manager.getHeartAndFlowerPaths();
		assertEquals(48, paths.size());
		assertEquals("ht/f27", paths.get(26));
		assertEquals("f/f1", paths.get(27));
	}

	@Test
	public void installedStickerAppsAreFoundInTheGivenOrder() {
		// The first installed name in the array is returned; names earlier in the array that are
		// not installed are skipped.
		assertEquals("com.stickotext.main", manager.findInstalledPackage(app,
				new String[] { "love.valentines.stickers", "com.stickotext.main", "stickomeme.meme.generator" }));
		assertNull(manager.findInstalledPackage(app, new String[] { "com.whatsapp" }));
		assertTrue(manager.isPackageInstalled(app, "com.whatsapp"));
		assertEquals("com.stickotext.main", manager.findSupportedInstalledPackage(app));
		// Once com.stickotext.pro is installed, findSupportedInstalledPackage returns it instead
		// of com.stickotext.main.
		install("com.stickotext.pro");
		assertEquals("com.stickotext.pro", manager.findSupportedInstalledPackage(app));
		assertTrue(manager.hasStickoText(app));
		assertTrue(manager.isInPackageGroup("islamic.eid.stickers"));
		assertFalse(manager.isInPackageGroup("com.stickotext.main"));
		// pickFirstPackage passes over com.stickotext.pro when another name follows it, yet
		// returns it for stickoTextProPackage.
		assertEquals("a", StickerManager.pickFirstPackage(new String[] { "com.stickotext.pro", "a" }));
		assertEquals("com.stickotext.pro", StickerManager.pickFirstPackage(StickerManager.stickoTextProPackage));
	}

	@Test
	public void firstStartStoresTheVersionAndTheBackgroundColourIsKept() {
		// The first start stores version_code 2; getInt's default of 1 would appear if nothing had
		// been stored. The colour falls back to 0xFFE4E2E2, setStickerBgColor writes
		// sticker_bg_color, and the chat head starts disabled.
		assertEquals(2, PreferenceManager.getDefaultSharedPreferences(app).getInt("version_code", 1));
		assertEquals(0xFFE4E2E2, manager.getStickerBgColor(app));
		manager.setStickerBgColor(0xFF112233, app);
		assertEquals(0xFF112233, PreferenceManager.getDefaultSharedPreferences(app)
				.getInt("sticker_bg_color", 0));
		assertFalse(manager.isChatHeadEnabled(app));
	}
}
