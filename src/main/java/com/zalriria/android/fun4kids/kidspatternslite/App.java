/*
 * Holds app-wide constants and shared lookup data. These are three difficulty tiers of Pattern
 * puzzles written as slash-separated keys, a set of Word entries, lists of praise and
 * encouragement audio, and a static map from element keys to drawable ids. The map starts empty
 * and is filled by registerElements, which sets elementsInitialized only at the end, so pattern
 * keys resolve through the map only after that call. getLetter builds an Ultimate for an index and
 * falls back to the last one for anything out of range. All of this state is static, so every
 * activity in the process shares it.
 */
package com.zalriria.android.fun4kids.kidspatternslite;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

public final class App extends Application {
	/**
	 * Mirrors BuildConfig.DEBUG, which is false here, so any code guarded by this flag is left out
	 * of this build.
	 */
	public static final boolean DEBUG = BuildConfig.DEBUG;
	public static final boolean IS_LITE = true;
	public static final boolean TRIAL = true;
	public static final int COMPLETED_PUZZLE_TIME = 1000;
	public static final String PREFS_NAME = "Fun4KidsPrefs";
	/**
	 * The lite and full package names differ only by the trailing "lite", and the second is the
	 * one the upgrade targets. AboutActivity opens its links from string resources rather than
	 * from these constants.
	 */
	public static final String PACKAGENAME = "com.zalriria.android.fun4kids.kidspatternslite";
	public static final String FULL_VERSION_PACKAGENAME = "com.zalriria.android.fun4kids.kidspatterns";
	/**
	 * This map is public, static and mutable, and it is shared by the whole process. It stays
	 * empty until registerElements runs, so a HashMap get on any key before then returns null
	 * rather than a drawable id.
	 */
	public static Map<String, Integer> elements = new HashMap<String, Integer>();
	/**
	 * This flag turns true only as the last step of registerElements, so a caller can check it to
	 * fill the map once. Running the registration again would only overwrite the same 185 keys
	 * with the same ids.
	 */
	public static boolean elementsInitialized = false;
	/**
	 * Each Pattern takes a sequence of element keys joined by "/" and one more key from the same
	 * set. Every key used in these arrays lies in the range a0..a184 that registerElements puts
	 * into elements. Easy entries have four or five keys, and in most of them "a0" is last.
	 */
	public static final Pattern[] easyPatterns = new Pattern[]{
		 new Pattern("a1/a2/a1/a0", "a2"),
		 new Pattern("a91/a91/a92/a92/a0", "a91"),
		 new Pattern("a23/a23/a24/a23/a0","a23"),
		 new Pattern("a11/a1/a6/a11/a0","a1"),
		 new Pattern("a34/a35/a34/a0","a35"),
		 new Pattern("a145/a145/a144/a145/a0","a145"),
		 new Pattern("a162/a151/a151/a162/a0","a151"),
		 new Pattern("a135/a136/a137/a135/a0","a136"),
		 new Pattern("a32/a33/a32/a33/a0","a32"),
		 new Pattern("a64/a63/a64/a63/a0","a64"),
		 new Pattern("a139/a140/a139/a140","a139")
	};
	/**
	 * Medium entries have six keys with "a0" last. The sequences repeat over longer runs than the
	 * easy tier, for example "a78/a78/a82/a82/a85/a0" paired with "a85".
	 */
	public static final Pattern[] mediumPatterns = new Pattern[]{
		 new Pattern("a78/a78/a82/a82/a85/a0", "a85"),
		 new Pattern("a122/a123/a124/a125/a122/a0", "a123"),
		 new Pattern("a143/a144/a145/a143/a144/a0","a145"),
		 new Pattern("a62/a63/a64/a64/a62/a0","a63"),
		 new Pattern("a171/a171/a164/a171/a171/a0","a164"),
		 new Pattern("a145/a146/a146/a144/a145/a0","a146"),
		 new Pattern("a149/a148/a147/a147/a149/a0","a148"),
		 new Pattern("a6/a38/a6/a39/a6/a0","a38"),
		 new Pattern("a51/a51/a51/a52/a51/a0","a51"),
		 new Pattern("a23/a4/a13/a23/a4/a0","a13"),
		 new Pattern("a110/a110/a109/a110/a110/a0","a109")
	};
	/**
	 * Hard entries also have six keys, but "a0" sits at varying positions instead of the end. For
	 * example, it is third in "a44/a45/a0/a44/a45/a46" and first in "a0/a22/a20/a22/a20/a22".
	 */
	public static final Pattern[] hardPatterns = new Pattern[]{
		 new Pattern("a78/a78/a82/a0/a85/a85", "a82"),
		 new Pattern("a44/a45/a0/a44/a45/a46", "a46"),
		 new Pattern("a10/a11/a3/a0/a11/a3", "a10"),
		 new Pattern("a70/a0/a68/a70/a70/a68","a70"),
		 new Pattern("a0/a22/a20/a22/a20/a22","a20"),
		 new Pattern("a140/a141/a0/a140/a141/a141","a141"),
		 new Pattern("a89/a92/a0/a89/a92/a95","a95"),
		 new Pattern("a167/a170/a0/a167/a170/a161","a161"),
		 new Pattern("a0/a112/a112/a111/a111/a111","a112"),
		 new Pattern("a175/a0/a32/a175/a174/a32","a174"),
		 new Pattern("a32/a0/a176/a33/a177/a31","a30")
	};
	/**
	 * Each Word takes a string resource, a drawable and a raw sound, in that order. All ten
	 * entries share the same chimes sound, so only the text and picture tell them apart.
	 */
	public static final Word[] shapeWords = new Word[] {
		new Word(R.string.kjjjkl, R.drawable.p_kjjjkl, R.raw.chimes),
		new Word(R.string.ssstt, R.drawable.p_ssstt, R.raw.chimes),
		new Word(R.string.ponpon, R.drawable.p_ponpon, R.raw.chimes),
		new Word(R.string.jmlkjlk, R.drawable.p_jmlkjlk, R.raw.chimes),
		new Word(R.string.rrsst, R.drawable.p_rrsst, R.raw.chimes),
		new Word(R.string.vwvvww, R.drawable.p_vwvvww, R.raw.chimes),
		new Word(R.string.ddeef, R.drawable.p_ddeef, R.raw.chimes),
		new Word(R.string.rrmlss, R.drawable.p_rrmlss, R.raw.chimes),
		new Word(R.string.noppon, R.drawable.p_noppon, R.raw.chimes),
		new Word(R.string.xzzxz, R.drawable.p_xzzxz, R.raw.chimes),
	};
	/**
	 * These are raw audio resource ids with 13 entries, so valid indices run from 0 to 12.
	 * Appending an entry widens that range for any code that indexes by length.
	 */
	public static final int[] mSuccessWords = new int[] {
		R.raw.excellent,
		R.raw.fantastic,
		R.raw.good_job2,
		R.raw.good_job,
		R.raw.good_work,
		R.raw.great,
		R.raw.great2,
		R.raw.outstanding,
		R.raw.thats_correct,
		R.raw.thats_right2,
		R.raw.superr,
		R.raw.you_did_it,
		R.raw.thats_right3
	};
	/**
	 * These are raw audio resource ids with 11 entries, so valid indices run from 0 to 10. The
	 * same you_will_get_it id sits at index 0 and at index 9, so two indices map to that one clip.
	 */
	public static final int[] mFailureWords = new int[] {
		R.raw.you_will_get_it,
		R.raw.not_quite,
		R.raw.not_quite2, 
		R.raw.thats_better_than_ever,
		R.raw.this_is_better_than_ever,
		R.raw.try_again, 
		R.raw.try_again2,
		R.raw.you_are_really_learning_alot,
		R.raw.you_are_really_learning_alot2,
		R.raw.you_will_get_it,
		R.raw.you_are_just_about_got_it
	};
	
	/**
	 * Fills elements with 185 entries, one for each key "a0" through "a184", each mapped to the
	 * drawable of the same name. The calls are written out one by one because R ids are generated
	 * constants and cannot be looked up from a string here.
	 */
	public static void registerElements() {
		registerElement("a0", R.drawable.a0);
		registerElement("a1", R.drawable.a1);
		registerElement("a2", R.drawable.a2);
		registerElement("a3", R.drawable.a3);
		registerElement("a4", R.drawable.a4);
		registerElement("a5", R.drawable.a5);
		registerElement("a6", R.drawable.a6);
		registerElement("a7", R.drawable.a7);
		registerElement("a8", R.drawable.a8);
		registerElement("a9", R.drawable.a9);
		registerElement("a10", R.drawable.a10);
		registerElement("a11", R.drawable.a11);
		registerElement("a12", R.drawable.a12);
		registerElement("a13", R.drawable.a13);
		registerElement("a14", R.drawable.a14);
		registerElement("a15", R.drawable.a15);
		registerElement("a16", R.drawable.a16);
		registerElement("a17", R.drawable.a17);
		registerElement("a18", R.drawable.a18);
		registerElement("a19", R.drawable.a19);
		registerElement("a20", R.drawable.a20);
		registerElement("a21", R.drawable.a21);
		registerElement("a22", R.drawable.a22);
		registerElement("a23", R.drawable.a23);
		registerElement("a24", R.drawable.a24);
		registerElement("a25", R.drawable.a25);
		registerElement("a26", R.drawable.a26);
		registerElement("a27", R.drawable.a27);
		registerElement("a28", R.drawable.a28);
		registerElement("a29", R.drawable.a29);
		registerElement("a30", R.drawable.a30);
		registerElement("a31", R.drawable.a31);
		registerElement("a32", R.drawable.a32);
		registerElement("a33", R.drawable.a33);
		registerElement("a34", R.drawable.a34);
		registerElement("a35", R.drawable.a35);
		registerElement("a36", R.drawable.a36);
		registerElement("a37", R.drawable.a37);
		registerElement("a38", R.drawable.a38);
		registerElement("a39", R.drawable.a39);
		registerElement("a40", R.drawable.a40);
		registerElement("a41", R.drawable.a41);
		registerElement("a42", R.drawable.a42);
		registerElement("a43", R.drawable.a43);
		registerElement("a44", R.drawable.a44);
		registerElement("a45", R.drawable.a45);
		registerElement("a46", R.drawable.a46);
		registerElement("a47", R.drawable.a47);
		registerElement("a48", R.drawable.a48);
		registerElement("a49", R.drawable.a49);
		registerElement("a50", R.drawable.a50);
		registerElement("a51", R.drawable.a51);
		registerElement("a52", R.drawable.a52);
		registerElement("a53", R.drawable.a53);
		registerElement("a54", R.drawable.a54);
		registerElement("a55", R.drawable.a55);
		registerElement("a56", R.drawable.a56);
		registerElement("a57", R.drawable.a57);
		registerElement("a58", R.drawable.a58);
		registerElement("a59", R.drawable.a59);
		registerElement("a60", R.drawable.a60);
		registerElement("a61", R.drawable.a61);
		registerElement("a62", R.drawable.a62);
		registerElement("a63", R.drawable.a63);
		registerElement("a64", R.drawable.a64);
		registerElement("a65", R.drawable.a65);
		registerElement("a66", R.drawable.a66);
		registerElement("a67", R.drawable.a67);
		registerElement("a68", R.drawable.a68);
		registerElement("a69", R.drawable.a69);
		registerElement("a70", R.drawable.a70);
		registerElement("a71", R.drawable.a71);
		registerElement("a72", R.drawable.a72);
		registerElement("a73", R.drawable.a73);
		registerElement("a74", R.drawable.a74);
		registerElement("a75", R.drawable.a75);
		registerElement("a76", R.drawable.a76);
		registerElement("a77", R.drawable.a77);
		registerElement("a78", R.drawable.a78);
		registerElement("a79", R.drawable.a79);
		registerElement("a80", R.drawable.a80);
		registerElement("a81", R.drawable.a81);
		registerElement("a82", R.drawable.a82);
		registerElement("a83", R.drawable.a83);
		registerElement("a84", R.drawable.a84);
		registerElement("a85", R.drawable.a85);
		registerElement("a86", R.drawable.a86);
		registerElement("a87", R.drawable.a87);
		registerElement("a88", R.drawable.a88);
		registerElement("a89", R.drawable.a89);
		registerElement("a90", R.drawable.a90);
		registerElement("a91", R.drawable.a91);
		registerElement("a92", R.drawable.a92);
		registerElement("a93", R.drawable.a93);
		registerElement("a94", R.drawable.a94);
		registerElement("a95", R.drawable.a95);
		registerElement("a96", R.drawable.a96);
		registerElement("a97", R.drawable.a97);
		registerElement("a98", R.drawable.a98);
		registerElement("a99", R.drawable.a99);
		// Keys are "a" plus the number with no zero padding, so "a100" follows "a99". A pattern
		// string must spell each key exactly this way for the lookup to find it.
		registerElement("a100", R.drawable.a100);
		registerElement("a101", R.drawable.a101);
		registerElement("a102", R.drawable.a102);
		registerElement("a103", R.drawable.a103);
		registerElement("a104", R.drawable.a104);
		registerElement("a105", R.drawable.a105);
		registerElement("a106", R.drawable.a106);
		registerElement("a107", R.drawable.a107);
		registerElement("a108", R.drawable.a108);
		registerElement("a109", R.drawable.a109);
		registerElement("a110", R.drawable.a110);
		registerElement("a111", R.drawable.a111);
		registerElement("a112", R.drawable.a112);
		registerElement("a113", R.drawable.a113);
		registerElement("a114", R.drawable.a114);
		registerElement("a115", R.drawable.a115);
		registerElement("a116", R.drawable.a116);
		registerElement("a117", R.drawable.a117);
		registerElement("a118", R.drawable.a118);
		registerElement("a119", R.drawable.a119);
		registerElement("a120", R.drawable.a120);
		registerElement("a121", R.drawable.a121);
		registerElement("a122", R.drawable.a122);
		registerElement("a123", R.drawable.a123);
		registerElement("a124", R.drawable.a124);
		registerElement("a125", R.drawable.a125);
		registerElement("a126", R.drawable.a126);
		registerElement("a127", R.drawable.a127);
		registerElement("a128", R.drawable.a128);
		registerElement("a129", R.drawable.a129);
		registerElement("a130", R.drawable.a130);
		registerElement("a131", R.drawable.a131);
		registerElement("a132", R.drawable.a132);
		registerElement("a133", R.drawable.a133);
		registerElement("a134", R.drawable.a134);
		registerElement("a135", R.drawable.a135);
		registerElement("a136", R.drawable.a136);
		registerElement("a137", R.drawable.a137);
		registerElement("a138", R.drawable.a138);
		registerElement("a139", R.drawable.a139);
		registerElement("a140", R.drawable.a140);
		registerElement("a141", R.drawable.a141);
		registerElement("a142", R.drawable.a142);
		registerElement("a143", R.drawable.a143);
		registerElement("a144", R.drawable.a144);
		registerElement("a145", R.drawable.a145);
		registerElement("a146", R.drawable.a146);
		registerElement("a147", R.drawable.a147);
		registerElement("a148", R.drawable.a148);
		registerElement("a149", R.drawable.a149);
		registerElement("a150", R.drawable.a150);
		registerElement("a151", R.drawable.a151);
		registerElement("a152", R.drawable.a152);
		registerElement("a153", R.drawable.a153);
		registerElement("a154", R.drawable.a154);
		registerElement("a155", R.drawable.a155);
		registerElement("a156", R.drawable.a156);
		registerElement("a157", R.drawable.a157);
		registerElement("a158", R.drawable.a158);
		registerElement("a159", R.drawable.a159);
		registerElement("a160", R.drawable.a160);
		registerElement("a161", R.drawable.a161);
		registerElement("a162", R.drawable.a162);
		registerElement("a163", R.drawable.a163);
		registerElement("a164", R.drawable.a164);
		registerElement("a165", R.drawable.a165);
		registerElement("a166", R.drawable.a166);
		registerElement("a167", R.drawable.a167);
		registerElement("a168", R.drawable.a168);
		registerElement("a169", R.drawable.a169);
		registerElement("a170", R.drawable.a170);
		registerElement("a171", R.drawable.a171);
		registerElement("a172", R.drawable.a172);
		registerElement("a173", R.drawable.a173);
		registerElement("a174", R.drawable.a174);
		registerElement("a175", R.drawable.a175);
		registerElement("a176", R.drawable.a176);
		registerElement("a177", R.drawable.a177);
		registerElement("a178", R.drawable.a178);
		registerElement("a179", R.drawable.a179);
		registerElement("a180", R.drawable.a180);
		registerElement("a181", R.drawable.a181);
		registerElement("a182", R.drawable.a182);
		registerElement("a183", R.drawable.a183);
		// This is the last registered key. A drawable added beyond a184 needs its own line here,
		// or pattern strings that use it will find nothing in the map.
		registerElement("a184", R.drawable.a184);
		// The flag is set only after every put has run, so a true value means the full range
		// a0..a184 is present.
		elementsInitialized = true;
	}
	
	/**
	 * HashMap.put replaces any earlier id for the same key, so registering a key twice keeps the
	 * later id and the map size does not grow.
	 */
	private static void registerElement(String index, int drawableId) {
		elements.put(index, drawableId);
	}
	
	/**
	 * Returns a new Ultimate on every call, built from an index, a shape drawable, a matching t_
	 * drawable one number higher, and the pop sound. For example, getLetter(3) yields Ultimate(3,
	 * shape_d, t_4, pop).
	 */
	public static final Ultimate getLetter(int character) {
		Ultimate ultimate = null;
		// Cases 0 to 24 each map to their own shape. Any other value, including negatives and
		// numbers of 25 or more, takes the default branch.
		switch (character) {
		case (0):
			ultimate = new Ultimate(0, R.drawable.shape_a, R.drawable.t_1, R.raw.pop);
			break;
		case (1):
			ultimate = new Ultimate(1, R.drawable.shape_b, R.drawable.t_2, R.raw.pop);
			break;
		case (2):
			ultimate = new Ultimate(2, R.drawable.shape_c, R.drawable.t_3, R.raw.pop);
			break;
		case (3):
			ultimate = new Ultimate(3, R.drawable.shape_d, R.drawable.t_4, R.raw.pop);
			break;
		case (4):
			ultimate = new Ultimate(4, R.drawable.shape_e, R.drawable.t_5, R.raw.pop);
			break;
		case (5):
			ultimate = new Ultimate(5, R.drawable.shape_f, R.drawable.t_6, R.raw.pop);
			break;
		case (6):
			ultimate = new Ultimate(6, R.drawable.shape_g, R.drawable.t_7, R.raw.pop);
			break;
		case (7):
			ultimate = new Ultimate(7, R.drawable.shape_h, R.drawable.t_8, R.raw.pop);
			break;
		case (8):
			ultimate = new Ultimate(8, R.drawable.shape_i, R.drawable.t_9, R.raw.pop);
			break;
		case (9):
			ultimate = new Ultimate(9, R.drawable.shape_j, R.drawable.t_10, R.raw.pop);
			break;
		case (10):
			ultimate = new Ultimate(10, R.drawable.shape_k, R.drawable.t_11, R.raw.pop);
			break;
		case (11):
			ultimate = new Ultimate(11, R.drawable.shape_l, R.drawable.t_12, R.raw.pop);
			break;
		case (12):
			ultimate = new Ultimate(12, R.drawable.shape_m, R.drawable.t_13, R.raw.pop);
			break;
		case (13):
			ultimate = new Ultimate(13, R.drawable.shape_n, R.drawable.t_14, R.raw.pop);
			break;
		case (14):
			ultimate = new Ultimate(14, R.drawable.shape_o, R.drawable.t_15, R.raw.pop);
			break;
		case (15):
			ultimate = new Ultimate(15, R.drawable.shape_p, R.drawable.t_16, R.raw.pop);
			break;
		case (16):
			ultimate = new Ultimate(16, R.drawable.shape_q, R.drawable.t_17, R.raw.pop);
			break;
		case (17):
			ultimate = new Ultimate(17, R.drawable.shape_r, R.drawable.t_18, R.raw.pop);
			break;
		case (18):
			ultimate = new Ultimate(18, R.drawable.shape_s, R.drawable.t_19, R.raw.pop);
			break;
		case (19):
			ultimate = new Ultimate(19, R.drawable.shape_t, R.drawable.t_20, R.raw.pop);
			break;
		case (20):
			ultimate = new Ultimate(20, R.drawable.shape_u, R.drawable.t_21, R.raw.pop);
			break;
		case (21):
			ultimate = new Ultimate(21, R.drawable.shape_v, R.drawable.t_22, R.raw.pop);
			break;
		case (22):
			ultimate = new Ultimate(22, R.drawable.shape_w, R.drawable.t_23, R.raw.pop);
			break;
		case (23):
			ultimate = new Ultimate(23, R.drawable.shape_x, R.drawable.t_24, R.raw.pop);
			break;
		case (24):
			ultimate = new Ultimate(24, R.drawable.shape_y, R.drawable.t_25, R.raw.pop);
			break;
		// The default branch catches out-of-range input. getLetter(25), getLetter(99) and
		// getLetter(-1) all yield Ultimate(25, shape_z, t_26, pop).
		default:
			ultimate = new Ultimate(25, R.drawable.shape_z, R.drawable.t_26, R.raw.pop);
		}
		// Every branch assigns ultimate, so the result is never null.
		return ultimate;		
	}
}
