/*
 * A drag-and-drop pattern puzzle drawn on a SurfaceView. setWord loads one entry of
 * App.shapeWords: a picture shown at the top right, a shuffled row of tiles, and a row of slots in
 * word order. Touches pick up a tile on ACTION_DOWN, move it on ACTION_MOVE and drop it on
 * ACTION_UP, where a tile dropped on a slot with the same index is marked located. When every tile
 * is located, a delayed callback shows a dialog with the large picture and its sound, then
 * advances to the next word.
 */
package com.zalriria.android.fun4kids.kidspatternslite;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class UltimateView extends SurfaceView {
	/**
	 * Delay in milliseconds, applied both before the large card appears and after its sound
	 * finishes.
	 */
	private static final int LARGE_CARD_TIME = 1 * 1000;

	/**
	 * 30 dp converted to pixels in initializeView; it is the margin around the picture and below
	 * the slot row.
	 */
	public static int GAP;

	public static final int[] mSuccessWords = App.mSuccessWords;
	public static final int[] mFailureWords = App.mFailureWords;
	private Bitmap bitmap;
	private Bitmap bitmapBg;
	private Context mContext;
	private Point bitmapPosition;
	/**
	 * Id of the tile being dragged, or -1 when the last touch-down hit no tile.
	 */
	private int blockId = 0;
	private int blockSize;
	private int blockGap;
	private ArrayList<Ultimate> mCurrentLetters;
	/**
	 * Index into App.shapeWords; nextWord and previousWord wrap it around at both ends.
	 */
	private int currentQuestion = 0;
	private boolean movement = false;
	private int offsetX;
	private int offsetY;
	private int absoluteLayoutWidth;
	private int absoluteLayoutHeight;
	private Display display;

	private Dialog mLargeCardDialog;
	private ImageView mLargeCardImage;
	/**
	 * Set once the large card is shown; it stops onDraw and blocks a second card for the same
	 * word.
	 */
	private boolean completed = false;

	public UltimateView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFocusable(true);
		mContext = context;
		initializeView();
		setWord();
	}

	public UltimateView(Context context) {
		super(context);
		setFocusable(true);
		mContext = context;
		initializeView();
		setWord();
	}

	/**
	 * Every drop that leaves all tiles located posts its own delayed check, and the first one to
	 * run sets completed, so the later ones do nothing.
	 */
	private void checkBlocks() {
		boolean isDone = true;
		for (int index = 0; index < mCurrentLetters.size(); index++) {
			if (!mCurrentLetters.get(index).isLocated()) {
				isDone = false;
				break;
			}
		}
		if (isDone && !this.completed) {
			final ArrayList<Ultimate> letters = mCurrentLetters;
			(new Handler()).postDelayed(new Runnable() {
				@Override
				public void run() {
					// only for the puzzle that was solved, not one shown since
					if (!completed && letters == mCurrentLetters) {
						completed = true;
						showLargeCardScreen();
					}
				}
			}, LARGE_CARD_TIME);
		}
	}

	/**
	 * Scales both sides by factor and truncates, e.g. a 500x300 image at 0.6 becomes 300x180.
	 */
	private Bitmap getBitmap(int id, double factor) {
		Bitmap b = BitmapFactory.decodeResource(mContext.getResources(), id);
		return Bitmap
				.createScaledBitmap(b,
						(int) (b.getWidth() * factor),
						(int) (b.getHeight() * factor), true);
	}

	/**
	 * Linear search on the id set by Word.getCubeLetters (0 to size-1), so shuffling the list does
	 * not change which tile is found; returns null for an unknown id such as -1.
	 */
	private Ultimate getBlockById(int id) {
		Iterator<Ultimate> it = mCurrentLetters.iterator();
		while (it.hasNext()) {
			Ultimate block = it.next();
			if (block.getId() == id)
				return block;
		}
		return null;
	}

	/**
	 * The index is ignored; this always returns the current word's picture.
	 */
	public Bitmap getWordImage(int index) {
		return bitmap;
	}

	/**
	 * Builds a new list of tiles on every call.
	 */
	public ArrayList<Ultimate> getWordLetters(int index) {
		return App.shapeWords[index].getCubeLetters(mContext.getResources());
	}

	/**
	 * Requires the context to be an Activity. Tiles are one eighth of the screen width, e.g. 100
	 * px on an 800 px wide display.
	 */
	private void initializeView() {
		GAP = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30,
				getResources().getDisplayMetrics());
		display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
		absoluteLayoutWidth = display.getWidth();
		absoluteLayoutHeight = display.getHeight();
		blockSize = absoluteLayoutWidth / 8;

	}

	/**
	 * True when any edge of the tile lies beyond the display; a null block gives false.
	 */
	public boolean isOutside(Ultimate block) {
		boolean answer = false;
		if (block != null) {
			int x = block.getX();
			int y = block.getY();
			if (x < 0 || y < 0 || x + blockSize > display.getWidth()
					|| y + blockSize > display.getHeight()) {
				answer = true;
			}
		}
		return answer;
	}

	/**
	 * Returns the id of the slot whose interior strictly contains the point, or -1, so a point
	 * exactly on a slot border hits nothing.
	 */
	public int isTapped(float eventX, float eventY) {
		int result = -1;
		for (int index = 0; index < mCurrentLetters.size(); index++) {
			Ultimate block = getBlockById(index);
			int left = block.getLockX();
			int right = block.getLockX() + blockSize;
			int top = block.getLockY();
			int bottom = block.getLockY() + blockSize;
			if (eventX > left && eventX < right && eventY > top
					&& eventY < bottom) {
				result = index;
			}
		}
		return result;
	}

	/**
	 * Tile bitmaps are recycled before setWord replaces the list, since each tile holds its own
	 * decoded images.
	 */
	public void nextWord() {
		currentQuestion++;
		if (currentQuestion == App.shapeWords.length) {
			currentQuestion = 0;
		}

		for (int index = 0; index < mCurrentLetters.size(); index++) {
			Ultimate letter = mCurrentLetters.get(index);
			letter.recycleImages();
		}
		setWord();
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// When completed, nothing is drawn over the view background, which leaves room for the
		// large card dialog.
		if (!completed) {

			canvas.drawBitmap(bitmapBg, bitmapPosition.x, bitmapPosition.y,
					null);
			canvas.drawBitmap(bitmap, bitmapPosition.x, bitmapPosition.y, null);

			// Slot outlines are drawn first, so the tiles on top of them stay visible.
			for (Ultimate block : mCurrentLetters) {
				canvas.drawBitmap(
						block.getTransparentImage(mContext.getResources(),
								blockSize), block.getLockX(),
						block.getLockY(), null);
			}
			for (Ultimate block : mCurrentLetters) {
				canvas.drawBitmap(
						block.getImage(mContext.getResources(), blockSize),
						block.getX(), block.getY(), null);
			}
		}
	}

	public void onLargeCardScreenTouch(View v) {
		if (mLargeCardDialog != null && mLargeCardDialog.isShowing()) {
			mLargeCardDialog.dismiss();
			nextWord();
		}
	}

	public void onTimeExpired(View v) {
		nextWord();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int eventaction = event.getAction();
		int X = (int) event.getX();
		int Y = (int) event.getY();
		switch (eventaction) {
		case MotionEvent.ACTION_DOWN: // touch
			blockId = -1;
			movement = false;
			Iterator<Ultimate> it = mCurrentLetters.iterator();
			while (it.hasNext()) {
				Ultimate block = it.next();
				// The offsets are computed for each tile before its hit test, so when the loop
				// breaks they hold the grab point inside the chosen tile; this keeps the tile from
				// jumping under the finger.
				offsetX = X - block.getX();
				offsetY = Y - block.getY();
				if (X < (block.getX() + blockSize) && X > block.getX()
						&& Y < (block.getY() + blockSize) && Y > block.getY()) {
					blockId = block.getId();
					break;
				}
			}

			// tapping the pattern picture replays its sound
			if (X < (bitmapPosition.x + bitmap.getWidth())
					&& X > bitmapPosition.x
					&& Y < (bitmapPosition.y + bitmap.getHeight())
					&& Y > bitmapPosition.y) {
				playSound(App.shapeWords[currentQuestion].getSoundId());
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (blockId >= 0) {
				getBlockById(blockId).setPosition(
						new Point(X - offsetX, Y - offsetY));
				movement = true;
			}
			break;
		case MotionEvent.ACTION_UP:
			// The break at the end makes this body run at most once.
			for (int index = 0; index < mCurrentLetters.size(); index++) {
				Ultimate block = getBlockById(blockId);
				// The target is the slot under the finger, not the slot under the tile's corner.
				int tapLocation = isTapped(X, Y);
				if ((blockId >= 0) && (tapLocation != -1)) {
					Vibrator vibrator = (Vibrator) mContext
							.getSystemService(Context.VIBRATOR_SERVICE);
					vibrator.vibrate(30);
					// The slot's own tile and the dragged tile are compared by index, so tiles
					// with equal index can fill each other's slots.
					if (getBlockById(tapLocation).getIndex() == getBlockById(
							blockId).getIndex()) {
						playSound(R.raw.lock, getBlockById(blockId)
								.getSoundId());
						block.setLocated(true);
					} else {
						// With 4 failure sounds, random() < 1 keeps the product below 3.9, so the
						// floor is 0 to 3 and always a valid index.
						int responseIndex = (int) Math.floor(Math
								.random()
								* (mFailureWords.length - 0.1));
						playSound(mFailureWords[responseIndex]);
						block.setLocated(false);
					}
					if (block != null) {
						// The tile snaps to the slot's lock point on a match and on a mismatch
						// alike.
						block.setPosition(getBlockById(tapLocation)
								.getLockPosition());
					}
					checkBlocks();
				} else {
					// A drop away from any slot unlocks the tile; if it went past an edge it is
					// clamped back, e.g. x 750 on an 800 px screen with 100 px tiles becomes 700.
					if (block != null) {
						block.setLocated(false);
					}
					if (isOutside(block)) {
						Vibrator vibrator = (Vibrator) mContext
								.getSystemService(Context.VIBRATOR_SERVICE);
						vibrator.vibrate(30);
						if (block.getX() < 0) {
							block.setX(0);
						}
						if (block.getX() + blockSize > display.getWidth()) {
							block.setX(display.getWidth() - blockSize);
						}
						if (block.getY() < 0) {
							block.setY(0);
						}
						if ((block.getY() + (blockSize)) > display.getHeight()) {
							block.setY(display.getHeight() - blockSize);
						}
					}
				}
				// one drop is handled once, whatever the number of blocks
				break;
			}
			break;
		}

		invalidate();
		return true;
	}

	/**
	 * Casts the context to UltimateActivity, so this view works only when hosted by that activity.
	 */
	public void playSound(int soundId) {
		((UltimateActivity) mContext).playSound2(soundId);
	}

	public void playSound(int soundIdCorrect, int soundId) {
		((UltimateActivity) mContext).playSound(soundIdCorrect, soundId);
	}

	/**
	 * Below 0 wraps to the last word. Unlike nextWord, this does not recycle the old tiles'
	 * bitmaps.
	 */
	public void previousWord() {
		currentQuestion--;
		if (currentQuestion == -1) {
			currentQuestion = App.shapeWords.length - 1;
		}
		setWord();
		invalidate();
	}

	private void recycleCache() {
		if (bitmap != null) {
			bitmap.recycle();
		}

		if (bitmapBg != null) {
			bitmapBg.recycle();
		}
	}

	/**
	 * Steps in order: reset state, free the old picture bitmaps, decode the new ones at 0.6 scale,
	 * place the picture GAP from the top and right edges, then build, shuffle and lay out the
	 * tiles. With width 800, blockSize 100 and 4 tiles, slots sit at x 200, 300, 400 and 500
	 * (centred, by id), GAP above the bottom edge.
	 */
	private void setWord() {
		if (mCurrentLetters != null)
			mCurrentLetters.clear();
		completed = false;
		blockGap = blockSize / 10;
		// Default grab offsets of half a tile; ACTION_DOWN overwrites them.
		offsetX = blockSize / 2;
		offsetY = blockSize / 2;
		recycleCache();
		setBackgroundResource(R.drawable.menu_bg);
		bitmap = getBitmap(App.shapeWords[currentQuestion].getImageId(), 0.6);
		bitmapBg = getBitmap(R.drawable.patternbg2, .6);
		bitmapPosition = new Point(absoluteLayoutWidth
				- (bitmap.getWidth() + GAP), GAP);
		mCurrentLetters = getWordLetters(currentQuestion);
		// Shuffling changes only list order, not ids, so the start row, spaced blockSize plus one
		// tenth apart, is mixed while the slots stay in word order.
		Collections.shuffle(mCurrentLetters);
		for (int index = 0; index < mCurrentLetters.size(); index++) {
			Ultimate letter = mCurrentLetters.get(index);
			letter.setPosition(new Point(GAP + ((blockSize + blockGap) * index),
					(absoluteLayoutHeight - blockSize) / 2));
			int beginWidth = (absoluteLayoutWidth - (blockSize * mCurrentLetters
					.size())) / 2;
			letter.setLockPosition(new Point(beginWidth
					+ (blockSize * letter.getId()), absoluteLayoutHeight
					- (blockSize + GAP)));
		}
	}

	/**
	 * The dialog closes on a tap, or LARGE_CARD_TIME after the word's sound ends. Whichever comes
	 * first advances, and the isShowing check makes the other do nothing.
	 */
	private void showLargeCardScreen() {
		mLargeCardDialog = new Dialog(mContext, R.style.Transparent);
		mLargeCardDialog.setContentView(R.layout.memory_large_card);
		mLargeCardImage = (ImageView) mLargeCardDialog
				.findViewById(R.id.largeCardImage);
		mLargeCardImage.setImageResource(App.shapeWords[currentQuestion]
				.getImageId());
		mLargeCardImage.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onLargeCardScreenTouch(null);
			}
		});
		mLargeCardDialog.show();
		((UltimateActivity) mContext).playSound(
				App.shapeWords[currentQuestion].getSoundId(),
				new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						(new Handler()).postDelayed(new Runnable() {
							@Override
							public void run() {
								onLargeCardScreenTouch(null);
							}
						}, LARGE_CARD_TIME);
					}
				});
	}
}
