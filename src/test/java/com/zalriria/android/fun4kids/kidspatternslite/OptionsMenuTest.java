/*
 * Checks that the menu screen and a quiz screen both vibrate for 30 ms around their options menu
 * and start AboutActivity from its about item. The menu screen is expected to have vibrated after
 * setup and idling alone. The quiz must not vibrate until openOptionsMenu is called and the looper
 * has run.
 */
package com.zalriria.android.fun4kids.kidspatternslite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.Window;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OptionsMenuTest {
	@Before
	public void host() {
		Sounds.install();
	}

	@Test
	public void menuScreenOptionsMenuVibratesAndOpensAbout() {
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertVibratedAndAboutOpens(menu);
	}

	@Test
	public void quizOptionsMenuVibratesAndOpensAbout() {
		Intent level = new Intent(RuntimeEnvironment.getApplication(), PatternActivity.class).putExtra("level", 2);
		PatternActivity quiz = Robolectric.buildActivity(PatternActivity.class, level).setup().get();
		// Zero here shows the quiz does not vibrate just by starting.
		assertEquals(0, vibrated(quiz));
		quiz.openOptionsMenu();
		shadowOf(Looper.getMainLooper()).idle();
		assertVibratedAndAboutOpens(quiz);
	}

	private static long vibrated(Activity activity) {
		// Reads the duration of the last vibration recorded by the shadow Vibrator.
		return shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
	}

	private static void assertVibratedAndAboutOpens(Activity activity) {
		assertEquals(30, vibrated(activity));
		// Performs the about item on the options panel as if selected; true means the activity
		// handled it.
		assertTrue(activity.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, R.id.about_menu_item, 0));
		assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
