/*
 * Checks that AboutActivity and PromotionActivity behave the same for their shared buttons. Buy
 * and other-apps play the correct clip and start an ACTION_VIEW intent with the expected market
 * link, and not-now finishes the screen. Sounds.install in setup makes clips prepare and records
 * which ones play.
 */
package com.zalriria.android.fun4kids.kidspatternslite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
	@Before
	public void host() {
		Sounds.install();
	}

	@Test
	public void aboutAndPromotionLinksPlayTheirSoundOpenTheMarketAndNotNowCloses() throws Exception {
		// Each class gets one fresh activity that runs through the same three buttons.
		for (Class<? extends Activity> screenClass : Arrays.asList(AboutActivity.class, PromotionActivity.class)) {
			Activity screen = Robolectric.buildActivity(screenClass).setup().get();
			assertOpens(screen, R.id.buy_full_version_button, "market://details?id=" + App.FULL_VERSION_PACKAGENAME);
			assertOpens(screen, R.id.our_other_apps_button, "market://search?q=pub:ExampleStudio");
			screen.findViewById(R.id.not_now_button).performClick();
			assertTrue(screen.isFinishing());
		}
	}

	private static void assertOpens(Activity screen, int button, String link) throws Exception {
		// Clearing the record first means the sound check sees only this click.
		Sounds.clear();
		screen.findViewById(button).performClick();
		assertTrue(Sounds.played(R.raw.correct));
		Intent view = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(link, view.getDataString());
	}
}
