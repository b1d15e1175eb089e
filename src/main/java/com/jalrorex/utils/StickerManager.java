/*
 * Builds and holds, as a process-wide singleton, the sticker and emoji tab structure and a cache
 * of which known sticker apps are installed on the device. getInstance creates the one instance on
 * first call. Its constructor runs init, which reads version and colour preferences, scans
 * installed apps into installedPackages, fills the static stickerTabs and alternateStickerTabs
 * lists, and then registers the love and Islamic package arrays in packageGroups. Later lookups
 * either read that cached scan (isInstalled), refresh it first (findInstalledPackage,
 * findSupportedInstalledPackage) or query PackageManager directly (isPackageInstalled,
 * hasStickoText). The chat-head checks combine the platform SDK level, the app's own package name
 * and a stored toggle.
 */
package com.jalrorex.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.preference.PreferenceManager;

import com.jalrorex.s.StickerCategory;
import com.jalrorex.s.StickerGroup;
import com.jalrorex.s.StickerRow;
import com.testing.unittesting.AppUsageComparator;

import java.util.ArrayList;
import java.util.List;

import stickomeme.meme.generator.R;

/**
 * Manages stickers and emojis. Keeps track of which stickers/emojis are
 * supported and which packages have which stickers/emojis
 */
public class StickerManager {

	/**
	 * Holds String[] entries, not strings; isInPackageGroup casts each element back to String[]
	 * and searches it.
	 */
	public ArrayList packageGroups = new ArrayList();

	/**
	 * Set once by getInstance and never reset, so every later caller shares the same cached
	 * packages, colour and tabs.
	 */
	private static StickerManager instance;
	private SharedPreferences preferences;
	/**
	 * Cache of AppUsageComparator entries with only packageName set; refreshInstalledPackages
	 * clears and refills it, and isInstalled only reads it, so its answers are as old as the last
	 * refresh.
	 */
	List installedPackages = new ArrayList();
	private String ownPackageName;

	public static String[] chatAppPackages = { "com.kakao.talk",
			"com.android.mms", "com.whatsapp", "com.facebook.orca",
			"com.facebook.katana", "com.google.android.talk", "com.tencent.mm",
			"com.viber.voip", "jp.naver.line.android", "com.bsb.hike",
			"com.bbm" };

	/**
	 * Only apps whose package names appear here enter installedPackages, because
	 * refreshInstalledPackages filters every installed app through isStickerPackage against this
	 * array.
	 */
	public static String[] stickerPackages = { "meme.generator.chat.stickers",
			"com.stickotext.main", "com.stickotext.pro",
			"stickochat.chat.stickers", "stikakaotalks.stickers",
			"love.valentines.stickers", "app.loveria.stickers",
			"islamic.eid.stickers", "com.stickophoto.main",
			"stickomeme.meme.generator" };

	public static String[] mainStickerPackage = { "meme.generator.chat.stickers" };

	/**
	 * Order matters: findSupportedInstalledPackage returns the first installed entry in this
	 * order, and pickFirstPackage skips only the pro entry, which sits first here.
	 */
	public static String[] supportedStickerPackages = { "com.stickotext.pro",
			"com.stickotext.main", "stickochat.chat.stickers",
			"stikakaotalks.stickers", "com.stickophoto.main",
			"meme.generator.chat.stickers", "stickomeme.meme.generator"

	};

	public static String[] loveStickerPackages = {
			"love.valentines.stickers", "app.loveria.stickers" };
	public static String[] islamicStickerPackages = {"islamic.eid.stickers" };

	/**
	 * Returns the first entry that is not the pro package name, falling back to element 0 when
	 * every entry equals it. Given supportedStickerPackages, element 0 is the pro name, so the
	 * result is the element at index 1. An empty array throws ArrayIndexOutOfBoundsException at
	 * the fallback.
	 */
	public static String pickFirstPackage(String[] supportedStickerPackages) {
		for(int i = 0; i < supportedStickerPackages.length; i++) {
			if(!supportedStickerPackages[i].equals("com.stickotext.pro")) {
				return supportedStickerPackages[i];
			}
		}

		return supportedStickerPackages[0];
	}

	public static String[] stickoTextProPackage = { "com.stickotext.pro" };

	public static String[] stickoSmsPackage = { "com.stickosms" };

	public static String[] galleryPackage = { "gallery" };
	/**
	 * These static lists outlive any instance; buildTabs appends to the two tab lists, and it runs
	 * only from the constructor of the single instance.
	 */
	public static ArrayList stickersData = new ArrayList();
	public static ArrayList stickerTabs = new ArrayList();
	public static ArrayList alternateStickerTabs = new ArrayList();

	/**
	 * Integer code points, copied in order by addCodePoints into the code point list of a native
	 * emoji group; each array below feeds one of the four emoji rows built in buildTabs.
	 */
	private Integer[] smileyCodePoints = { 128522, 128523, 128524, 128525,
			128526, 128527, 128538, 128539, 128540, 128541, 128542, 128543,
			128554, 128555, 128556, 128557,
			128558, 128559, 128587,
			128588, 128589, 128590, 128591, 128082, 128083, 128084, 128087,
			128129,

			128512, 128513, 128514, 128515, 128516, 128517, 128518, 128519,
			128521, 128528, 128529, 128530, 128531, 128532, 128533, 128534,
			128535, 128536, 128537,
			128544, 128545, 128546, 128547, 128548, 128549, 128550, 128551,
			128552, 128553, 128560, 128561, 128562, 128563, 128564, 128565,
			128566, 128567,
			128581, 128582, 128583

	};

	private Integer[] symbolCodePoints = { 128163, 128165, 127755, 127756,
			127866, 127867, 127882, 127872,

			127873, 127874, 127878, 127879, 127880, 127881, 128081, 128144 };

	private Integer[] handCodePoints = { 128170, 128074, 128075, 128076,
			128077, 128078, 128079, 128070, 128071, 128072, 128073, 128080,
			9757, 9994, 9995, 9996 };

	private Integer[] plantCodePoints = { 127802, 127803, 127804, 127807,

	127799, 127800, 127801, 127808, 127809

	};

	private Integer[] heartCodePoints = { 128139, 128143, 128154, 128155,
			128156, 128157, 128158, 128159, 128145, 128146, 128147, 128148,
			128149, 128150, 128151, 128152 };

	private Integer[] animalCodePoints = { 127917, 127886, 128012, 128013,
			128014, 128015, 128027, 128028, 128029, 128030, 128031, 128042,
			128043, 128044, 128045, 128046, 128047, 128058, 128059, 128110,
			128111, 128122, 128123, 128124, 128125, 128126, 128127, 128570,
			128571, 128572, 128573, 128574, 128575, 128586,
			
			127877, 128000, 128001, 128002,
			128003, 128004, 128005, 128006, 128007, 128008, 128009, 128016,
			128017, 128018, 128019, 128020, 128021, 128022, 128023, 128024,
			128025, 128032, 128033, 128034, 128035, 128036, 128037, 128038,
			128039, 128040, 128041,
			128048, 128049, 128050, 128051, 128052, 128053, 128054, 128055,
			128056, 128057, 128102, 128103, 128104, 128105, 128112, 128113,
			128114, 128115, 128116, 128117, 128118, 128119, 128120, 128121,
			128128, 128130, 128131, 128134, 128135, 128520, 128568, 128569,
			128576, 128584, 128585 };

	
	private Integer[] foodCodePoints = { 127834, 127835, 127836, 127837,
			127838, 127839, 127850, 127851, 127852, 127853, 127854, 127855,
			127868, 127828, 127829, 127830,
			127831, 127841, 127842, 127846, 127847, 127848, 127849, 127856,
			127858, 127859, 127860, 127861, 127863, 127864, 127865, 127888,
			9749 };

	/**
	 * Linear scan with String.equals that stops at the first match; the parameter shadows the
	 * static supportedStickerPackages field, so any array can be searched. A null packageName
	 * throws NullPointerException once the array is non-empty, while an empty array returns false.
	 */
	public static boolean contains(String packageName,
			String[] supportedStickerPackages) {

		boolean contains = false;
		for (int i = 0; i < supportedStickerPackages.length; i++) {
			if (packageName.equals(supportedStickerPackages[i])) {
				contains = true;
				break;
			}

		}

		return contains;
	}

	/**
	 * Same scan as contains, fixed to stickerPackages; it decides which installed apps
	 * refreshInstalledPackages keeps.
	 */
	private boolean isStickerPackage(String packageName) {
		boolean contains = false;
		for (int i = 0; i < stickerPackages.length; i++) {
			if (packageName.equals(stickerPackages[i])) {
				contains = true;
				break;
			}

		}

		return contains;
	}

	/**
	 * Lazily creates the instance on the first call; the Context passed on later calls is ignored,
	 * so the preferences and package data come from the first caller's Context.
	 */
	public static StickerManager getInstance(Context context) {

		if (instance == null) {
			instance = new StickerManager(context);
		}

		return instance;

	}

	private StickerManager(Context context) {
		init(context);
	}

	/**
	 * Adds two arrays, so packageGroups holds two entries after init, and a name in either makes
	 * isInPackageGroup true.
	 */
	private void addLoveAndIslamicSources() {
		packageGroups.add(loveStickerPackages);
		packageGroups.add(islamicStickerPackages);
	}

	/**
	 * Seeds the stored version on first run: a missing "version_code" key reads as the default 1,
	 * which triggers copying the installed versionCode and versionName into default shared
	 * preferences. Example: with no key stored and an installed versionCode of 37, the read gives
	 * 1, 37 is written, and the next start reads 37 and skips the block. If the installed
	 * versionCode is itself 1, the block runs on every start.
	 */
	private void loadVersionInfo(Context context) {
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
		int versionCode = preferences.getInt("version_code", 1);
		String versionName = preferences.getString("version_name", "1.0");

		System.out.println("dev got versioncode " + versionCode);
		System.out.println("dev got versionname " + versionName);

		// First run: store the installed version in the preferences
		if (versionCode == 1) {
			// Looks up the app's own package; a NameNotFoundException is only printed, leaving the
			// stored values unchanged.
			System.out.println("dev found default versioncode");
			try {
				PackageInfo packageInfo = context.getPackageManager()
						.getPackageInfo(context.getPackageName(), 0);
				int currentVersionCode = packageInfo.versionCode;
				String currentVersionName = packageInfo.versionName;
				SharedPreferences.Editor editor = preferences.edit();
				editor.putInt("version_code", currentVersionCode);
				editor.putString("version_name", currentVersionName);
				// commit writes synchronously, so the values are on disk before construction
				// continues.
				editor.commit();
				System.out.println("dev now updated  versioncode "
						+ currentVersionCode);
				System.out.println("dev now updated versionname"
						+ currentVersionName);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * ARGB colour with full alpha, used whenever no "sticker_bg_color" preference has been saved.
	 */
	private int defaultBgColor = 0xFFE4E2E2;

	private int stickerBgColor = defaultBgColor;

	/**
	 * Also sets the preferences field that isChatHeadEnabled later reads. stickerBgColor is read
	 * from disk only here, and setStickerBgColor keeps the field and the preference in step
	 * afterwards.
	 */
	private void loadBgColor(Context context) {
		preferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		stickerBgColor = preferences.getInt("sticker_bg_color",
				defaultBgColor);
	}
	
	/**
	 * Builds every tab from nested lists: path strings go into StickerGroup objects, groups into
	 * StickerRow lists, and rows into StickerCategory tabs, which are appended to stickerTabs and
	 * alternateStickerTabs in a fixed order. Native emoji groups share the empty native_emoji list
	 * and carry their content through setCodePoints instead.
	 */
	private void buildTabs(Context context) {
		ArrayList h_jpg = new ArrayList();
		ArrayList ad_jpg = new ArrayList();
		ArrayList adr_jpg = new ArrayList();
		ArrayList adr_jpg_newyear = new ArrayList();
		ArrayList g_jpg = new ArrayList();
		ArrayList l_jpg = new ArrayList();

		ArrayList o_jpg = new ArrayList();

		ArrayList bday_jpg = new ArrayList();
		ArrayList gift_jpg = new ArrayList();
		ArrayList cake_jpg = new ArrayList();

		ArrayList lo_jpg = new ArrayList();

		ArrayList lo1_jpg = new ArrayList();
		ArrayList loc_jpg = new ArrayList();

		ArrayList ht_jpg = new ArrayList();
		ArrayList f_jpg = new ArrayList();
		ArrayList t_jpg = new ArrayList();
		ArrayList m_jpg = new ArrayList();
		ArrayList m_jpg_newyear = new ArrayList();

		ArrayList adr_new_jpg = new ArrayList();

		ArrayList adr_new_jpg_newyear = new ArrayList();

		ArrayList m1_jpg_newyear = new ArrayList();

		ArrayList m2_jpg_newyear = new ArrayList();

		ArrayList m3_jpg_newyear = new ArrayList();

		ArrayList m4_jpg_newyear = new ArrayList();

		ArrayList meme_image_jpg = new ArrayList();

		ArrayList eid = new ArrayList();
		ArrayList islam = new ArrayList();

		ArrayList native_emoji = new ArrayList();

		// Each loop makes names "<folder>/f1" up to "<folder>/fN" with no extension; here k runs 1
		// to 30, giving h/f1 to h/f30. The bounds are fixed in code, so an image numbered above a
		// bound is never listed.
		for (int k = 1; k <= 30; k++) {
			h_jpg.add("h/f" + k);
		}

		for (int k = 1; k <= 30; k++) {
			ad_jpg.add("a/f" + k);
		}

		for (int k = 1; k <= 30; k++) {
			adr_jpg.add("sd/f" + k);
		}

		for (int k = 1; k <= 14; k++) {
			adr_jpg_newyear.add("sh/f" + k);
		}

		for (int k = 1; k <= 24; k++) {
			g_jpg.add("g/f" + k);
		}

		for (int k = 1; k <= 15; k++) {
			l_jpg.add("l/f" + k);
		}
		for (int k = 1; k <= 17; k++) {
			o_jpg.add("o/f" + k);
		}

		for (int k = 1; k <= 28; k++) {
			bday_jpg.add("bday/f" + k);
		}

		for (int k = 1; k <= 18; k++) {
			gift_jpg.add("gift/f" + k);
		}

		for (int k = 1; k <= 14; k++) {
			cake_jpg.add("cake/f" + k);
		}
		for (int k = 1; k <= 29; k++) {
			lo_jpg.add("lo/f" + k);
		}
		for (int k = 1; k <= 24; k++) {
			lo1_jpg.add("lo1/f" + k);
		}
		for (int k = 1; k <= 25; k++) {
			loc_jpg.add("loc/f" + k);
		}
		for (int k = 1; k <= 27; k++) {
			ht_jpg.add("ht/f" + k);
		}
		for (int k = 1; k <= 21; k++) {
			f_jpg.add("f/f" + k);
		}
		for (int k = 1; k <= 22; k++) {
			t_jpg.add("t/f" + k);
		}
		for (int k = 1; k <= 66; k++) {
			m_jpg.add("m/f" + k);
		}

		for (int k = 1; k <= 39; k++) {
			adr_new_jpg_newyear.add("n1/f" + k);
		}
		for (int k = 1; k <= 8; k++) {
			adr_new_jpg.add("n2/f" + k);
		}
		for (int k = 1; k <= 24; k++) {
			m_jpg_newyear.add("temp/f" + k);
		}

		for (int k = 1; k <= 8; k++) {
			m1_jpg_newyear.add("m1/f" + k);
		}
		for (int k = 1; k <= 19; k++) {
			m2_jpg_newyear.add("m2/f" + k);
		}
		for (int k = 1; k <= 33; k++) {
			m3_jpg_newyear.add("m3/f" + k);
		}
		for (int k = 1; k <= 6; k++) {
			m4_jpg_newyear.add("m4/f" + k);
		}

		for (int k = 1; k <= 24; k++) {
			eid.add("eid/f" + k);
		}
		for (int k = 1; k <= 10; k++) {
			islam.add("islam/f" + k);
		}

		ArrayList greatRows = new ArrayList();
		ArrayList smileRows = new ArrayList();
		ArrayList sadRows = new ArrayList();
		ArrayList laughingRows = new ArrayList();
		ArrayList angryRows = new ArrayList();
		ArrayList shockedRows = new ArrayList();
		ArrayList otherRows = new ArrayList();

		ArrayList birthdayRows = new ArrayList();
		ArrayList cakeRows = new ArrayList();
		ArrayList giftRows = new ArrayList();

		// Every general and birthday group uses the key "g" whatever its folder, while most groups
		// below use their folder name as the key.
		greatRows.add(new StickerGroup(g_jpg, R.drawable.ic_great, "g"));
		smileRows.add(new StickerGroup(h_jpg, R.drawable.ic_smile, "g"));
		laughingRows.add(new StickerGroup(l_jpg, R.drawable.ic_laughing, "g"));
		sadRows.add(new StickerGroup(adr_jpg, R.drawable.ic_sad, "g"));
		angryRows.add(new StickerGroup(ad_jpg, R.drawable.ic_angry, "g"));
		shockedRows.add(new StickerGroup(adr_jpg_newyear,
				R.drawable.ic_shocked, "g"));
		otherRows.add(new StickerGroup(o_jpg, R.drawable.ic_other, "g"));

		birthdayRows
				.add(new StickerGroup(bday_jpg, R.drawable.ic_birthday, "g"));
		cakeRows.add(new StickerGroup(cake_jpg, R.drawable.ic_cake, "g"));
		giftRows.add(new StickerGroup(gift_jpg, R.drawable.ic_gift, "g"));

		ArrayList loveRows = new ArrayList();
		ArrayList coupleRows = new ArrayList();
		ArrayList lovRows = new ArrayList();

		ArrayList flowerRows = new ArrayList();
		ArrayList heartRows = new ArrayList();
		ArrayList teddyRows = new ArrayList();

		loveRows.add(new StickerGroup(lo_jpg, R.drawable.ic_lov_single, "lo"));
		coupleRows.add(new StickerGroup(loc_jpg, R.drawable.ic_love_couple,
				"loc"));
		lovRows.add(new StickerGroup(lo1_jpg, R.drawable.ic_love, "lo1"));

		flowerRows.add(new StickerGroup(f_jpg, R.drawable.ic_flower, "f"));
		heartRows.add(new StickerGroup(ht_jpg, R.drawable.ic_heart, "ht"));
		teddyRows.add(new StickerGroup(t_jpg, R.drawable.ic_teddy, "t"));

		ArrayList memeRows = new ArrayList();
		ArrayList memeImageRows = new ArrayList();

		ArrayList emojiRows = new ArrayList();
		ArrayList emojiRows1 = new ArrayList();
		ArrayList emojiRows2 = new ArrayList();
		ArrayList emojiRows3 = new ArrayList();

		ArrayList newyearRows = new ArrayList();

		ArrayList christmasRows = new ArrayList();

		memeRows.add(new StickerGroup(m_jpg, R.drawable.ic_meme, "m"));
		// meme_image_jpg never gets a path added, so this group starts with an empty list.
		memeImageRows.add(new StickerGroup(meme_image_jpg, R.drawable.m_113,
				"meme_image"));

		ArrayList eidRows = new ArrayList();
		ArrayList islamRows = new ArrayList();

		eidRows.add(new StickerGroup(eid, R.drawable.ic_eid, "eid"));
		islamRows.add(new StickerGroup(islam, R.drawable.ic_islam, "islam"));

		newyearRows.add(new StickerGroup(adr_new_jpg_newyear,
				R.drawable.ic_newyear, "n1"));
		newyearRows.add(new StickerGroup(m_jpg_newyear, R.drawable.ic_nytemp,
				"temp"));
		newyearRows.add(new StickerGroup(adr_new_jpg, R.drawable.ic_2016, "n2"));

		// Native emoji groups hold code points instead of image paths
		StickerGroup smileyRow = new StickerGroup(native_emoji,
				R.drawable.ic_angry, "native_emoji");

		// The smiley row gets one array, and each of the next three rows joins two arrays, first
		// array first. Example: the plant row gets 9 plant code points followed by 16 heart code
		// points, 25 in all.
		ArrayList smileyEmojiCodePoints = new ArrayList();
		addCodePoints(smileyEmojiCodePoints, smileyCodePoints);

		smileyRow.setCodePoints(smileyEmojiCodePoints);
		emojiRows.add(smileyRow);

		StickerGroup plantRow = new StickerGroup(native_emoji,
				R.drawable.ic_angry, "native_emoji");

		// The plant row gets plant and heart code points; the symbol code points go to the food row.
		ArrayList plantEmojiCodePoints = new ArrayList();

		addCodePoints(plantEmojiCodePoints, plantCodePoints);
		addCodePoints(plantEmojiCodePoints, heartCodePoints);

		plantRow.setCodePoints(plantEmojiCodePoints);
		emojiRows1.add(plantRow);

		StickerGroup animalRow = new StickerGroup(native_emoji,
				R.drawable.ic_angry, "native_emoji");

		ArrayList animalEmojiCodePoints = new ArrayList();
		// Hand code points come before animal code points, so swapping these two calls changes the
		// emoji order in the row.
		addCodePoints(animalEmojiCodePoints, handCodePoints);
		addCodePoints(animalEmojiCodePoints, animalCodePoints);

		animalRow.setCodePoints(animalEmojiCodePoints);
		emojiRows2.add(animalRow);

		StickerGroup foodRow = new StickerGroup(native_emoji,
				R.drawable.ic_angry, "native_emoji");

		ArrayList foodEmojiCodePoints = new ArrayList();
		addCodePoints(foodEmojiCodePoints, symbolCodePoints);
		addCodePoints(foodEmojiCodePoints, foodCodePoints);

		foodRow.setCodePoints(foodEmojiCodePoints);
		emojiRows3.add(foodRow);

		ArrayList generalRow = new ArrayList();
		generalRow.add(new StickerRow(greatRows, R.drawable.ic_great, "general"));
		generalRow.add(new StickerRow(smileRows, R.drawable.ic_smile, "general"));
		generalRow.add(new StickerRow(laughingRows, R.drawable.ic_laughing,
				"general"));
		generalRow.add(new StickerRow(angryRows, R.drawable.ic_angry, "general"));
		generalRow.add(new StickerRow(sadRows, R.drawable.ic_sad, "general"));
		generalRow.add(new StickerRow(shockedRows, R.drawable.ic_shocked,
				"general"));
		generalRow.add(new StickerRow(otherRows, R.drawable.ic_other, "general"));
		
		StickerCategory generalCategory = new StickerCategory(generalRow,
				R.drawable.ic_smile, "General");
		// Each category is built with its row list, tab icon and title, then setPackages receives
		// a package array, a flag and a download icon. The general, birthday, emoji, valentine and
		// meme categories all pass supportedStickerPackages with the flag false.
		generalCategory.setPackages(supportedStickerPackages, false, R.drawable.ic_gen_download);

		ArrayList birthdayRow = new ArrayList();
		birthdayRow.add(new StickerRow(birthdayRows, R.drawable.ic_birthday,
				"general"));
		birthdayRow.add(new StickerRow(cakeRows, R.drawable.ic_cake, "general"));
		birthdayRow.add(new StickerRow(giftRows, R.drawable.ic_gift, "general"));

		StickerCategory birthdayCategory = new StickerCategory(birthdayRow,
				R.drawable.ic_birthday, "Birthday & Anniversary");
		birthdayCategory.setPackages(supportedStickerPackages, false, R.drawable.ic_gen_download);

		ArrayList emojiRow = new ArrayList();
		
		// Below KitKat the four emoji rows are left out, so emojiCategory is built with an empty
		// row list. The same check at both tab lists keeps it out of them on those versions.
		if(isKitKatOrNewer()) {
			emojiRow.add(new StickerRow(emojiRows, R.drawable.ic_emoji, "emoji"));
			emojiRow.add(new StickerRow(emojiRows1, R.drawable.ic_emoji_love,"emoji"));
			emojiRow.add(new StickerRow(emojiRows2, R.drawable.ic_emoji_hand,"emoji"));
			emojiRow.add(new StickerRow(emojiRows3, R.drawable.ic_emoji_beer,"emoji"));
		}
		
		StickerCategory emojiCategory = new StickerCategory(emojiRow,
				R.drawable.ic_emoji, "Emoji");
		emojiCategory.setPackages(supportedStickerPackages, false, R.drawable.ic_gen_download);

		ArrayList loveRow = new ArrayList();
		loveRow.add(new StickerRow(loveRows, R.drawable.ic_lov_single, "love"));
		loveRow.add(new StickerRow(coupleRows, R.drawable.ic_love_couple,
				"love"));

		ArrayList valentineRow = new ArrayList();
		valentineRow
				.add(new StickerRow(flowerRows, R.drawable.ic_flower, "love"));
		valentineRow.add(new StickerRow(heartRows, R.drawable.ic_heart, "love"));
		valentineRow
				.add(new StickerRow(teddyRows, R.drawable.ic_teddy, "love"));

		ArrayList loveRow1 = new ArrayList();
		loveRow1.add(new StickerRow(eidRows, R.drawable.ic_eid, "love"));
		loveRow1.add(new StickerRow(islamRows, R.drawable.ic_islam, "love"));

		StickerCategory islamCategory = new StickerCategory(loveRow1, R.drawable.ic_islamic, "Love");
		islamCategory.setPackages(islamicStickerPackages, true, R.drawable.ic_islam_download);

		StickerCategory loveCategory = new StickerCategory(loveRow,
				R.drawable.ic_love, "Love");
		loveCategory.setPackages(loveStickerPackages, false, R.drawable.ic_love_download);

		StickerCategory valentineCategory = new StickerCategory(valentineRow,
				R.drawable.ic_heart_flower, "Love");
		valentineCategory.setPackages(supportedStickerPackages, false, R.drawable.ic_love_download);

		ArrayList memeRow = new ArrayList();

		memeRow.add(new StickerRow(memeRows, R.drawable.ic_meme, "meme"));
		memeRow.add(new StickerRow(memeImageRows, R.drawable.m_113, "meme"));

		StickerCategory memeCategory = new StickerCategory(memeRow,
				R.drawable.ic_meme, "Memes");
		memeCategory.setPackages(supportedStickerPackages, false, R.drawable.ic_angry);

		ArrayList newyearRow = new ArrayList();
		newyearRow.add(new StickerRow(newyearRows, R.drawable.ic_newyear, "Christmas & New Year"));
		

		ArrayList stickoSmsRow = new ArrayList();
		
		// stickoSmsRow and galleryRow stay empty, so these categories have no sticker rows, only a
		// package array and icon; the gallery one is still added to stickerTabs.
		StickerCategory smsCategory = new StickerCategory(stickoSmsRow, R.drawable.ic_stickosms, "Sticko SMS");
		smsCategory.setPackages(stickoSmsPackage, true, R.drawable.ic_stickosms);
		
		ArrayList galleryRow = new ArrayList();
		
		StickerCategory galleryCategory = new StickerCategory(galleryRow, R.drawable.ic_gallery, "Sticko SMS");
		galleryCategory.setPackages(galleryPackage, true, R.drawable.ic_gallery);
		
		ArrayList stickoTextProRow = new ArrayList();
		stickoTextProRow.add(new StickerRow(loveRows, R.drawable.chat_face, "love"));
		
		StickerCategory stickoTextProCategory = new StickerCategory(stickoTextProRow, R.drawable.stickotext_pro, "StickoText++ ( PRO )");
		stickoTextProCategory.setPackages(stickoTextProPackage, true, R.drawable.ic_stickotext_pro);
		
		// Main tab order is memes, general, gallery, valentine, love, emoji on KitKat or newer,
		// then birthday: six tabs below KitKat and seven from KitKat on.
		stickerTabs.add(memeCategory);
		stickerTabs.add(generalCategory);
		stickerTabs.add(galleryCategory);
		stickerTabs.add(valentineCategory);
		
		stickerTabs.add(loveCategory);
		
		if(isKitKatOrNewer()) {
			stickerTabs.add(emojiCategory);
		}
		
		stickerTabs.add(birthdayCategory);
		
		if(!isInstalled("com.stickotext.pro")) {
		}

		// Uses the same three birthday rows as birthdayRow, reordered as cake, gift, birthday. The
		// alternate meme tab keeps only the meme row, without the meme image row.
		ArrayList alternateBirthdayRow = new ArrayList();
		alternateBirthdayRow.add(new StickerRow(cakeRows, R.drawable.ic_cake, "general"));
		alternateBirthdayRow.add(new StickerRow(giftRows, R.drawable.ic_gift, "general"));
		alternateBirthdayRow.add(new StickerRow(birthdayRows, R.drawable.ic_birthday,
				"general"));

		StickerCategory alternateBirthdayCategory = new StickerCategory(alternateBirthdayRow,
				R.drawable.ic_birthday, "Birthday & Anniversary");

		ArrayList alternateMemeRow = new ArrayList();
		alternateMemeRow.add(new StickerRow(memeRows, R.drawable.ic_meme, "meme"));

		StickerCategory alternateMemeCategory = new StickerCategory(alternateMemeRow,
				R.drawable.ic_meme, "Memes");

		// The alternate order puts emoji first when present, then valentine, memes, birthday,
		// general and love. The general, love, valentine and emoji categories are the same objects
		// as in stickerTabs.
		if(isKitKatOrNewer()) {
			alternateStickerTabs.add(emojiCategory);
		}

		alternateStickerTabs.add(valentineCategory);
		alternateStickerTabs.add(alternateMemeCategory);
		alternateStickerTabs.add(alternateBirthdayCategory);
		alternateStickerTabs.add(generalCategory);
		alternateStickerTabs.add(loveCategory);
	}

	/**
	 * Order matters: preferences load first, then the installed-package cache, so the tab build
	 * can consult isInstalled; packageGroups is filled last.
	 */
	private void init(Context context) {
		loadPreferences(context);
		refreshInstalledPackages(context);

		buildTabs(context);
		addLoveAndIslamicSources();
	}

	/**
	 * KitKat is API level 19; buildTabs calls this three times, so the emoji rows and both emoji
	 * tab entries are gated by the same test.
	 */
	private boolean isKitKatOrNewer() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
	}

	private void loadPreferences(Context context) {
		loadVersionInfo(context);
		loadBgColor(context);

	}

	/**
	 * Clears the cache first, so a scan that throws leaves it empty rather than stale. It then
	 * keeps one entry per installed application whose package is in stickerPackages, printing
	 * every application name to standard output along the way.
	 */
	public void refreshInstalledPackages(Context context) {
		installedPackages.clear();

		ownPackageName = context.getPackageName();
		final PackageManager pm = context.getPackageManager();

		List<ApplicationInfo> packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);

		for (ApplicationInfo packageInfo : packages) {
			System.out.println("package is " + packageInfo.packageName);
			if (isStickerPackage(packageInfo.packageName)) {
				System.out.println("package is exist" + packageInfo.packageName);
				AppUsageComparator installedApp = new AppUsageComparator();
				installedApp.packageName = packageInfo.packageName;
				installedPackages.add(installedApp);
			}
		}

	}

	/**
	 * Returns the in-memory value loaded at construction or set most recently.
	 */
	public int getStickerBgColor(Context context) {
		return stickerBgColor;
	}

	/**
	 * Updates the field first, then writes the preference with a synchronous commit, so later
	 * getStickerBgColor calls and the next process start both see the new colour.
	 */
	public void setStickerBgColor(int color, Context context) {
		stickerBgColor = color;

		preferences = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("sticker_bg_color", color);
		editor.commit();
	}

	/**
	 * Appends each element in array order; duplicates are kept, and an empty array leaves the list
	 * unchanged.
	 */
	private void addCodePoints(ArrayList codePointList, Integer[] codePoints) {

		for (int i = 0; i < codePoints.length; i++) {
			codePointList.add(codePoints[i]);
		}
	}

	/**
	 * Sends a broadcast with a fixed action string and the static stickersData list as an extra.
	 * ArrayList implements Serializable, so putExtra resolves to that overload, and receivers get
	 * whatever the list holds at call time.
	 */
	public void broadcastStickers(Context context) {
		Intent i = new Intent("shree_ganesh_send_stickers");
		i.putExtra("extra_stickers_data", stickersData);
		context.sendBroadcast(i);
	}

	/**
	 * Checks the app's own package name, not any installed app, against supportedStickerPackages.
	 */
	public boolean isSupportedApp(Context context) {

		boolean contains = false;

		for (int i = 0; i < supportedStickerPackages.length; i++) {

			if (context.getPackageName().equals(supportedStickerPackages[i])) {
				contains = true;
				break;
			}
		}

		return contains;
	}

	/**
	 * Asks PackageManager directly on each call instead of reading the cache, so any package name
	 * can be checked, not only those in stickerPackages.
	 */
	public boolean isPackageInstalled(Context context, String packageToCheck) {

		final PackageManager pm = context.getPackageManager();
		List<ApplicationInfo> packages = pm
				.getInstalledApplications(PackageManager.GET_META_DATA);

		for (ApplicationInfo packageInfo : packages) {
			if (packageInfo.packageName.equals(packageToCheck)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Reads only the cache from the last refreshInstalledPackages call, so it returns false for an
	 * app installed since then, and it can match only names listed in stickerPackages. Each
	 * comparison is printed.
	 */
	public boolean isInstalled(String packageName) {
		boolean contains = false;
		for (int i = 0; i < installedPackages.size(); i++) {
			System.out.println(packageName + " here "
					+ ((AppUsageComparator) installedPackages.get(i)).packageName);
			if (packageName.equals(((AppUsageComparator) installedPackages.get(i)).packageName)) {
				contains = true;
				System.out.println("return true");
				break;
			}
		}

		return contains;
	}

	/**
	 * Refreshes the cache, then returns the first element of packages, in array order, that the
	 * cache contains, or null if none does. Because the cache holds only stickerPackages names, an
	 * entry outside that list is never returned.
	 */
	public String findInstalledPackage(Context context, String[] packages) {

		refreshInstalledPackages(context);

		for (int i = 0; i < packages.length; i++) {
			System.out.println("testing " + packages[i]);
			if (isInstalled(packages[i])) {
				System.out.println("return " + packages[i]);
				return packages[i];
			}
		}

		return null;
	}
	
	/**
	 * Same search fixed to supportedStickerPackages: the first installed entry in that array's
	 * order wins, and null means none of them is installed.
	 */
	public String findSupportedInstalledPackage(Context context) {

		refreshInstalledPackages(context);

		for (int i = 0; i < supportedStickerPackages.length; i++) {
			if (isInstalled(supportedStickerPackages[i])) {
				return supportedStickerPackages[i];
			}
		}

		return null;
	}

	/**
	 * Returns the static list itself, so changes a caller makes appear in every later call.
	 */
	public ArrayList getStickerTabs() {
		return stickerTabs;
	}
	
	private boolean selected = false;
	
	private String stickerText = "";
	
	private String emptyText = "";
	
	public String getStickerText() {
		return stickerText;
	}
	
	public void setStickerText(String text) {
		stickerText = text;
	}
	
	/**
	 * True only below API 21, when the app's own package is in supportedStickerPackages, and when
	 * it is either the pro package or hasStickoText is false. Example: on API 19, a supported app
	 * other than the two named in hasStickoText gives true while the pro package is absent and
	 * false once it is installed; on API 21 the result is always false.
	 */
	public boolean shouldShowChatHead(Context context) {
        return (android.os.Build.VERSION.SDK_INT < 21 && isSupportedApp(context) && (isStickoTextPro(context) || !hasStickoText(context)));
	}
	
	/**
	 * Same test as shouldShowChatHead plus the stored "toggle_chat_head" flag, which defaults to
	 * true; it relies on the preferences field set during construction.
	 */
	public boolean isChatHeadEnabled(Context context) {
		return android.os.Build.VERSION.SDK_INT < 21 && preferences.getBoolean("toggle_chat_head",
				true) && isSupportedApp(context) && (isStickoTextPro(context) || !hasStickoText(context));
	}
	
	/**
	 * Combines a name check on the app's own package with a live PackageManager query for the pro
	 * package, so it does not depend on the cached scan.
	 */
	public boolean hasStickoText(Context context) {
		return context.getPackageName().equals("com.stickophoto.main") || isPackageInstalled(context, "com.stickotext.pro");
	}
	
	public boolean isStickoTextPro(Context context) {
		return context.getPackageName().equals("com.stickotext.pro");
	}

	public ArrayList getAlternateStickerTabs() {
		return alternateStickerTabs;
	}

	/**
	 * Checks each array in packageGroups with contains and stops at the first match; a name in
	 * either the love or the Islamic array returns true.
	 */
	public boolean isInPackageGroup(String packageName) {

		boolean contains = false;
		for(int i = 0; i < packageGroups.size(); i++) {
			String[] packs = (String[]) packageGroups.get(i);
			
			if(contains(packageName, packs)) {
				contains = true;
				break;
			}
			
		}

		return contains;
	}

	/**
	 * Rebuilds the same 48 paths as the heart and flower groups in buildTabs: ht/f1 to ht/f27,
	 * then f/f1 to f/f21. The bounds repeat those loops, so the two lists match only while both
	 * agree.
	 */
	public ArrayList getHeartAndFlowerPaths() {
		ArrayList paths = new ArrayList();
		for (int k = 1; k <= 27; k++) {
			paths.add("ht/f" + k);
		}
		
		for (int k = 1; k <= 21; k++) {
			paths.add("f/f" + k);
		}
		
		return paths;
	}

}
