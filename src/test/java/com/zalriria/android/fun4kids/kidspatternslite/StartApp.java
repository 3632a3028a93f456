/*
 * Builds the launcher's activity and advances the main looper by two seconds so the splash starts
 * its next screen. It then resolves and builds that screen from the started intent and prints its
 * visible view tree, one line per view with indentation of two spaces per level.
 */
package com.zalriria.android.fun4kids.kidspatternslite;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start: runs the app the way the launcher does, with Robolectric as the host, and prints
 * what the screen after the splash shows. Run by the README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		// Every clip gets media info so screens that play sounds can prepare them.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Robolectric.buildActivity(activityClass(launch.getComponent().getClassName()), launch).setup();
		// Two seconds of looper time lets the splash's delayed start run.
		ShadowLooper.idleMainLooper(2, SECONDS);

		Intent next = shadowOf(app).getNextStartedActivity();
		// The started intent is resolved through the package manager to find which activity class
		// to build.
		String name = app.getPackageManager().resolveActivity(next, 0).activityInfo.name;
		Activity screen = Robolectric.buildActivity(activityClass(name), next).setup().get();
		// Runs work the new screen posted during setup before its views are printed.
		ShadowLooper.idleMainLooper();
		System.out.println(name + " shows:");
		print(screen.getWindow().getDecorView(), "");
	}

	private static Class<? extends Activity> activityClass(String name) throws ClassNotFoundException {
		// asSubclass fails with ClassCastException if the name is not an Activity.
		return Class.forName(name).asSubclass(Activity.class);
	}

	private static void print(View view, String indent) {
		// isShown is false if the view or any ancestor is not visible, so hidden subtrees are left
		// out.
		if (!view.isShown())
			return;
		// Views without an id print as "-", giving lines such as "  - LinearLayout".
		String id = view.getId() == View.NO_ID ? "-" : view.getResources().getResourceEntryName(view.getId());
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + id + " " + view.getClass().getSimpleName() + text);
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
	}
}
