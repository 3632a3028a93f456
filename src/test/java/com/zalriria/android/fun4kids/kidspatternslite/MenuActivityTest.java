/*
 * Builds the menu, lets work posted during setup run, then checks the monster animation, the intro
 * clip, and that each of the four game buttons starts its screen while playing the menu sound.
 */
package com.zalriria.android.fun4kids.kidspatternslite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {
	@Before
	public void host() {
		Sounds.install();
	}

	@Test
	public void menuAnimatesPlaysIntroAndEachButtonStartsItsGame() throws Exception {
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		// Without idling, work posted from setup, such as starting the animation or the intro, may
		// not have run yet.
		shadowOf(Looper.getMainLooper()).idle();
		AnimationDrawable monster = (AnimationDrawable) menu.findViewById(R.id.monster_image).getBackground();
		assertTrue(monster.isRunning());
		assertEquals(10, monster.getNumberOfFrames());
		assertTrue(Sounds.played(R.raw.bells_intro2));

		// The buttons and screens arrays are parallel. The first three open PatternActivity with
		// levels 1, 2 and 3 (i + 1), and the ultimate button opens UltimateActivity with no level
		// check.
		int[] buttons = {R.id.easy_button, R.id.medium_button, R.id.hard_button, R.id.ultimate_button};
		Class<?>[] screens = {PatternActivity.class, PatternActivity.class, PatternActivity.class, UltimateActivity.class};
		for (int i = 0; i < buttons.length; i++) {
			Sounds.clear();
			menu.findViewById(buttons[i]).performClick();
			Intent started = shadowOf(menu).getNextStartedActivity();
			assertEquals(screens[i].getName(), started.getComponent().getClassName());
			if (i < 3)
				assertEquals(i + 1, started.getIntExtra("level", 0));
			assertTrue(Sounds.played(R.raw.menu_sound));
		}
	}
}
