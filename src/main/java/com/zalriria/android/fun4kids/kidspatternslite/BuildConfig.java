package com.zalriria.android.fun4kids.kidspatternslite;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
