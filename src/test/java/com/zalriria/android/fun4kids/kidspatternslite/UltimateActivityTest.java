/*
 * Tests for the letter-block game reached through the menu's ultimate button. Each test drags
 * blocks by sending down, move and up events to the UltimateView. blocks() reads the view's
 * private mCurrentLetters by reflection and sorts them by id, and word() spells the current word
 * from their indexes. Setup stores the activity and view in fields shared by every test.
 */
package com.zalriria.android.fun4kids.kidspatternslite;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UltimateActivityTest {
	/**
	 * Side of a block in pixels; drags start half a block in from a corner so they grab the block.
	 */
	private static final int BLOCK = 40;

	private UltimateActivity activity;
	private UltimateView view;

	@Before
	public void start() {
		Sounds.install();
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		menu.findViewById(R.id.ultimate_button).performClick();
		activity = Robolectric.buildActivity(UltimateActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
		view = (UltimateView) activity.findViewById(R.id.game_view);
	}

	@Test
	public void placingEveryBlockShowsTheLargeCardWhoseTapMovesToTheNextWord() throws Exception {
		// The first word is "kjjjkl". A press and release at 60 px from the right and top edges
		// plays the chimes clip.
		assertEquals("kjjjkl", word());
		Sounds.clear();
		drag(view.getWidth() - 60, 60, view.getWidth() - 60, 60);
		assertTrue(Sounds.played(R.raw.chimes));

		// Each block dropped on its own lock position is located and plays the lock clip.
		for (Ultimate block : blocks()) {
			Sounds.clear();
			place(block);
			assertTrue(block.isLocated());
			assertTrue(Sounds.played(R.raw.lock));
		}
		// Pop plays and the large card appears only after the looper advances a second past the
		// last placement.
		ShadowLooper.idleMainLooper(1, SECONDS);
		assertTrue(Sounds.played(R.raw.pop));

		Dialog card = ShadowDialog.getLatestDialog();
		assertTrue(card.isShowing());
		ImageView picture = (ImageView) card.findViewById(R.id.largeCardImage);
		assertEquals(R.drawable.p_kjjjkl, shadowOf(picture.getDrawable()).getCreatedFromResId());
		// Tapping the card's picture closes it and moves on to the next word.
		picture.performClick();
		assertFalse(card.isShowing());
		assertEquals("ssstt", word());
	}

	@Test
	public void blockOnAWrongSlotIsNotLocatedAndPlaysAFailureClip() throws Exception {
		List<Ultimate> blocks = blocks();
		// After sorting by id, block 0 is the 'k' and block 1 the first 'j'.
		Ultimate k = blocks.get(0);
		Ultimate j = blocks.get(1);
		Sounds.clear();
		// Dropping the 'k' on a 'j' slot does not lock it and plays a failure clip instead.
		drag(k.getX() + BLOCK / 2, k.getY() + BLOCK / 2, j.getLockX() + BLOCK / 2, j.getLockY() + BLOCK / 2);

		assertFalse(k.isLocated());
		assertTrue(Sounds.played(App.mFailureWords));
		assertFalse(Sounds.played(R.raw.lock));
	}

	@Test
	public void blockDraggedOutOfItsSlotIsNoLongerLocated() throws Exception {
		Ultimate block = blocks().get(0);
		place(block);
		assertTrue(block.isLocated());
		// Moving a located block to an empty area clears its located state.
		drag(block.getX() + BLOCK / 2, block.getY() + BLOCK / 2, view.getWidth() / 2, view.getHeight() / 3);
		assertFalse(block.isLocated());
	}

	@Test
	public void nextRightAfterSolvingShowsNoCardForTheNextWord() throws Exception {
		for (Ultimate block : blocks())
			place(block);
		// Pressing next right after solving skips the card, even after 3 s of looper time.
		activity.findViewById(R.id.next).performClick();
		ShadowLooper.idleMainLooper(3, SECONDS);
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals("ssstt", word());
	}

	@Test
	public void blockDraggedOffScreenComesBackInside() throws Exception {
		Ultimate block = blocks().get(0);
		drag(block.getX() + BLOCK / 2, block.getY() + BLOCK / 2, -100, -100);
		// Dragging to -100, -100 clamps the block's corner to 0, 0.
		assertEquals(0, block.getX());
		assertEquals(0, block.getY());

		int width = activity.getWindowManager().getDefaultDisplay().getWidth();
		int height = activity.getWindowManager().getDefaultDisplay().getHeight();
		// The block now sits at 0, 0, so the drag starts at half a block; a drop past the display
		// is clamped to width - 40 and height - 40.
		drag(BLOCK / 2, BLOCK / 2, width + 100, height + 100);
		assertEquals(width - BLOCK, block.getX());
		assertEquals(height - BLOCK, block.getY());
		assertFalse(block.isLocated());
	}

	@Test
	public void nextAndPreviousWrapAroundTheTenWords() throws Exception {
		// Previous from the first word wraps to the tenth ("xzzxz"). Nine nexts from the first
		// reach the tenth, and one more wraps back.
		activity.findViewById(R.id.previous).performClick();
		assertEquals("xzzxz", word());
		activity.findViewById(R.id.next).performClick();
		assertEquals("kjjjkl", word());
		for (int i = 0; i < 9; i++)
			activity.findViewById(R.id.next).performClick();
		assertEquals("xzzxz", word());
		activity.findViewById(R.id.next).performClick();
		assertEquals("kjjjkl", word());
	}

	@Test
	public void getLetterMapsOutOfRangeInputToTheLastShape() {
		// Index 25, 99 and -1 all give the last shape, index 25 with shape_z and t_26, while 24
		// still gives shape_y.
		for (int character : new int[] {25, 99, -1}) {
			Ultimate letter = App.getLetter(character);
			assertEquals(25, letter.getIndex());
			assertEquals(R.drawable.shape_z, letter.getImageId());
			assertEquals(R.drawable.t_26, letter.getTransparentImageId());
		}
		assertEquals(R.drawable.shape_y, App.getLetter(24).getImageId());
	}

	@SuppressWarnings("unchecked")
	private List<Ultimate> blocks() throws Exception {
		Field letters = UltimateView.class.getDeclaredField("mCurrentLetters");
		letters.setAccessible(true);
		// The list is copied so that sorting does not reorder the view's own list.
		List<Ultimate> blocks = new ArrayList<Ultimate>((List<Ultimate>) letters.get(view));
		blocks.sort(Comparator.comparingInt(Ultimate::getId));
		return blocks;
	}

	private String word() throws Exception {
		StringBuilder word = new StringBuilder();
		for (Ultimate block : blocks())
			word.append((char) ('a' + block.getIndex()));
		return word.toString();
	}

	private void place(Ultimate block) {
		drag(block.getX() + BLOCK / 2, block.getY() + BLOCK / 2, block.getLockX() + BLOCK / 2, block.getLockY() + BLOCK / 2);
	}

	private void drag(int fromX, int fromY, int toX, int toY) {
		long time = SystemClock.uptimeMillis();
		// The single move jumps straight to the target, and the up lands on the same point.
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, toX, toY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, toX, toY, 0));
	}
}
