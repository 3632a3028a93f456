/*
 * Checks that the launcher intent opens SplashActivity, and that it starts MenuActivity and
 * finishes only once 2 s of main-looper time have passed. Pressing back during the splash must
 * finish it and start nothing, even after the delay has passed.
 */
package com.zalriria.android.fun4kids.kidspatternslite;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
	@Test
	public void launcherOpensSplashWhichStartsTheMenuAfterTwoSeconds() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		assertEquals(SplashActivity.class, launcher);
		Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();

		// At 1900 ms nothing has started yet, and peek leaves the queue untouched; the next 100 ms
		// reaches the 2 s mark.
		ShadowLooper.idleMainLooper(1900, MILLISECONDS);
		assertNull(shadowOf(app).peekNextStartedActivity());
		assertFalse(splash.isFinishing());

		ShadowLooper.idleMainLooper(100, MILLISECONDS);
		Intent started = shadowOf(app).getNextStartedActivity();
		// resolveActivity maps the started intent to its declared activity, so the check holds
		// whether the intent names a class or only an action.
		assertEquals(MenuActivity.class.getName(),
				app.getPackageManager().resolveActivity(started, 0).activityInfo.name);
		assertTrue(splash.isFinishing());
	}

	@Test
	public void backDuringTheSplashStartsNothing() {
		ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
		splash.get().onBackPressed();
		assertTrue(splash.get().isFinishing());
		splash.pause().stop().destroy();
		// 3000 ms is past the 2 s delay, so a start still pending would have shown up.
		ShadowLooper.idleMainLooper(3000, MILLISECONDS);
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
	}
}
