/*
 * Robolectric tests of the pattern quiz: ten questions per level, answered by tapping one of three
 * option images, scored, and navigated with buttons and swipes. The helpers work from what is on
 * screen. shownPattern collects the resource ids of the visible pattern images. option then finds
 * the Pattern in the static PatternActivity.mPatterns whose images match, and picks an option
 * image that is or isn't its answer. Because mPatterns is static, the quiz started last decides
 * which table option searches.
 */
package com.zalriria.android.fun4kids.kidspatternslite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PatternActivityTest {
	/**
	 * Seven pattern image slots; a pattern with fewer elements leaves the rest not visible, and
	 * shownPattern skips them.
	 */
	private static final int[] PATTERNS = {R.id.pattern0, R.id.pattern1, R.id.pattern2, R.id.pattern3,
			R.id.pattern4, R.id.pattern5, R.id.pattern6};
	/**
	 * The three option images on each flipper page.
	 */
	private static final int[] OPTIONS = {R.id.option0, R.id.option1, R.id.option2};

	@Before
	public void host() {
		Sounds.install();
	}

	@Test
	public void easyQuizAnsweredRightThroughoutScores100() throws Exception {
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		menu.findViewById(R.id.easy_button).performClick();
		PatternActivity quiz = Robolectric.buildActivity(PatternActivity.class,
				shadowOf(menu).getNextStartedActivity()).setup().get();
		assertTrue(Sounds.played(R.raw.complete_the_pattern));

		for (int question = 0; question < 10; question++)
			option(quiz, true).performClick();
		// Idling runs the posted end-of-quiz step that plays the success clips and starts the
		// score screen.
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(Sounds.played(R.raw.yupi) && Sounds.played(App.mSuccessWords));
		Intent score = shadowOf(quiz).getNextStartedActivity();
		assertEquals(PatternScoreActivity.class.getName(), score.getComponent().getClassName());
		// Ten right answers out of ten give a score of 100.
		assertEquals(100, score.getIntExtra("score", 0));
		assertTrue(quiz.isFinishing());
	}

	@Test
	public void scoreScreenShowsTenPerHitLessTwoPerMissAndCloses() throws Exception {
		PatternActivity quiz = start(1);
		// The first question is missed once and then answered; the other nine are skipped with
		// next.
		option(quiz, false).performClick();
		option(quiz, true).performClick();
		for (int question = 1; question < 10; question++)
			quiz.findViewById(R.id.next).performClick();

		PatternScoreActivity screen = Robolectric.buildActivity(PatternScoreActivity.class,
				shadowOf(quiz).getNextStartedActivity()).setup().get();
		// One hit at 10, less one miss at 2, is 10 - 2 = 8; skipped questions add nothing.
		assertEquals("8", ((TextView) screen.findViewById(R.id.score)).getText().toString());
		assertTrue(Sounds.played(R.raw.chimes));
		screen.findViewById(R.id.score_layout).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void wrongTapPlaysFailureClipAndStaysOnTheQuestion() throws Exception {
		PatternActivity quiz = start(1);
		List<Integer> question = shownPattern(quiz);
		// A wrong tap plays a failure clip, keeps the same images on screen and starts nothing.
		option(quiz, false).performClick();

		assertTrue(Sounds.played(App.mFailureWords));
		assertFalse(Sounds.played(R.raw.yupi));
		assertEquals(question, shownPattern(quiz));
		assertNull(shadowOf(quiz).getNextStartedActivity());
	}

	@Test
	public void eachLevelPicksItsOwnPatternTable() {
		start(2);
		assertSame(App.mediumPatterns, PatternActivity.mPatterns);
		start(3);
		assertSame(App.hardPatterns, PatternActivity.mPatterns);
		// With no level extra, the quiz falls back to the easy table.
		Robolectric.buildActivity(PatternActivity.class).setup();
		assertSame(App.easyPatterns, PatternActivity.mPatterns);
	}

	@Test
	public void optionsShowTheAnswerOnceAmongThreeAndKeepItLast() {
		// getOptions is random, so each pattern of every table is checked 30 times. There must be
		// four strings with the answer last, the answer exactly once among the three shown, and
		// never "a0".
		for (int round = 0; round < 30; round++) {
			for (Pattern[] table : Arrays.asList(App.easyPatterns, App.mediumPatterns, App.hardPatterns)) {
				for (Pattern pattern : table) {
					String[] options = pattern.getOptions(3);
					assertEquals(4, options.length);
					assertEquals(pattern.getAnswer(), options[3]);
					List<String> shown = Arrays.asList(options).subList(0, 3);
					assertEquals(1, Collections.frequency(shown, pattern.getAnswer()));
					assertFalse(shown.contains("a0"));
				}
			}
		}
	}

	@Test
	public void leavingTheQuizFreesBothPlayers() throws Exception {
		ActivityController<PatternActivity> quiz = Robolectric.buildActivity(PatternActivity.class).setup();
		// A wrong tap plays a clip before teardown.
		option(quiz.get(), false).performClick();
		quiz.pause().stop().destroy();
		// Both players are private BaseActivity fields read by reflection; after destroy each must
		// be in the END state.
		for (String name : new String[] {"mp", "mp2"}) {
			Field player = BaseActivity.class.getDeclaredField(name);
			player.setAccessible(true);
			assertEquals(ShadowMediaPlayer.State.END, shadowOf((MediaPlayer) player.get(quiz.get())).getState());
		}
	}

	@Test
	public void swipesAndButtonsMoveBetweenQuestionsAndPastTheLastOpenTheScore() {
		PatternActivity quiz = start(1);
		ViewFlipper flipper = (ViewFlipper) quiz.findViewById(R.id.flipper);
		List<Integer> first = shownPattern(quiz);
		// Previous on the first question stays put.
		quiz.findViewById(R.id.previous).performClick();
		assertEquals(first, shownPattern(quiz));

		// Swiping left from x 300 to 220 moves to the next question on flipper child 1; swiping
		// right from 220 to 300 goes back.
		swipe(flipper, 300, 220);
		assertNotEquals(first, shownPattern(quiz));
		assertEquals(1, flipper.getDisplayedChild());
		swipe(flipper, 220, 300);
		assertEquals(first, shownPattern(quiz));
		quiz.findViewById(R.id.next).performClick();
		quiz.findViewById(R.id.previous).performClick();
		assertEquals(first, shownPattern(quiz));

		// From the first question, nine nexts reach the tenth and last one without starting the
		// score.
		for (int question = 0; question < 9; question++)
			quiz.findViewById(R.id.next).performClick();
		assertNull(shadowOf(quiz).getNextStartedActivity());
		swipe(flipper, 300, 220);
		// Swiping left past the last question opens the score, which is 0 because nothing was
		// answered.
		assertEquals(0, shadowOf(quiz).getNextStartedActivity().getIntExtra("score", -1));

		Vibrator vibrator = (Vibrator) quiz.getSystemService(Context.VIBRATOR_SERVICE);
		// A long press on the flipper vibrates for 30 ms.
		flipper.performLongClick();
		assertEquals(30, shadowOf(vibrator).getMilliseconds());
	}

	private static PatternActivity start(int level) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PatternActivity.class).putExtra("level", level);
		return Robolectric.buildActivity(PatternActivity.class, intent).setup().get();
	}

	private static int resource(ImageView view) {
		// Images are compared by the resource id their drawable was loaded from.
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	private static List<Integer> shownPattern(PatternActivity quiz) {
		List<Integer> shown = new ArrayList<Integer>();
		for (int id : PATTERNS) {
			ImageView image = (ImageView) quiz.findViewById(id);
			if (image.getVisibility() == View.VISIBLE)
				shown.add(resource(image));
		}
		return shown;
	}

	/** The shown option that holds the answer of the shown pattern, or one that doesn't. */
	private static ImageView option(PatternActivity quiz, boolean right) {
		// A pattern matches when the images of its elements, in order, equal the visible pattern
		// slots.
		List<Integer> shown = shownPattern(quiz);
		for (Pattern pattern : PatternActivity.mPatterns) {
			List<Integer> elements = new ArrayList<Integer>();
			for (int i = 0; i < pattern.getElementCount(); i++)
				elements.add(pattern.getImageResource(i));
			if (!elements.equals(shown))
				continue;
			View options = ((ViewFlipper) quiz.findViewById(R.id.flipper)).getCurrentView();
			for (int id : OPTIONS) {
				ImageView option = (ImageView) options.findViewById(id);
				// App.elements maps the answer string to its drawable id; an option counts as
				// right when its image is that drawable.
				if ((resource(option) == App.elements.get(pattern.getAnswer())) == right)
					return option;
			}
		}
		// Reached when no table entry matches the screen or no option fits the request.
		throw new AssertionError("no such option on screen");
	}

	/**
	 * A swipe is down, one move halfway, then up, each 10 ms apart on the line y = 20.
	 */
	private static void swipe(View view, float fromX, float toX) {
		long time = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, 20, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 20, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, toX, 20, 0));
	}
}
