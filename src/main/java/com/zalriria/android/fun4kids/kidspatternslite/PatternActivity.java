/*
 * Runs one quiz round of ten pattern questions. onCreate picks the easy, medium or hard pool from
 * the "level" extra, initializeTest draws ten distinct patterns and their options, and both option
 * pages are filled before the first question is shown. A ViewFlipper alternates between two option
 * layouts as the player swipes or taps next and previous, with even questions on the current
 * layout and odd ones on the next layout. Tapping an option counts a hit or a miss; a hit
 * advances, and moving past the last question opens the score screen.
 */
package com.zalriria.android.fun4kids.kidspatternslite;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import java.util.Random;

public class PatternActivity extends BaseActivity implements View.OnLongClickListener {
	/**
	 * Swipe thresholds in density-independent pixels; onFling converts them to pixels for the
	 * device.
	 */
	private static final float PATH_DIP = 40;
	private static final float DISTANCE_DIP = 16.0f;
	/**
	 * The final score is CORRECT_SCORE per hit minus MISSED_SCORE per miss.
	 */
	private static final int MISSED_SCORE = 2;
	private static final int CORRECT_SCORE = 10;
	/**
	 * Static, so the pool chosen by the latest PatternActivity is the one any instance sees.
	 */
	public static Pattern[] mPatterns;
	
	/**
	 * Request code whose result closes this screen in onActivityResult.
	 */
	private static final int PROMO_ACTIVITY = 1;
	private static final int SUB_ACTIVITY = 0;
	private static int NUMBER_OF_OPTIONS = 3;
	private static int NUMBER_OF_QUESTIONS = 10;
	/**
	 * Parity of the question indexes that sit on the current-options layout; 0 means even
	 * questions are there.
	 */
	private int mMode = 0;
	private int mMissed = 0;
	private int mHit = 0;
	private int mScore = 0;
	private int mCurrentQuestion = 0;
	/**
	 * Each row holds NUMBER_OF_OPTIONS button keys plus, in its last slot, the correct answer from
	 * Pattern.getOptions.
	 */
	private String mOptions[][] = new String[NUMBER_OF_QUESTIONS][NUMBER_OF_OPTIONS + 1];
	private Pattern[] mQuestionPatterns = new Pattern[NUMBER_OF_QUESTIONS];
	private ImageView[] mQuestionPatternImages;
	private LinearLayout mQuestions;
	private ImageButton[] mCurrentOptionButtons;
	private ImageButton[] mNextOptionButtons;
	private LinearLayout mCurrentLayout;
	private LinearLayout mNextLayout;
	
	private ViewFlipper myFlipper;
	private Animation inToLeft;
	private Animation outToLeft; 
	private Animation inToRight;
	private Animation outToRight;
	private int minScaledVelocity;
	
	private GestureDetector mGestureDetector;
	View.OnTouchListener mGestureListener;

	@Override
	public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
		Intent i = getIntent();
		int level = i.getIntExtra("level", 1);
		
    	// Level 1, or any value other than 2 or 3, uses the easy pool.
    	mPatterns = App.easyPatterns;
		if(level == 2)
			mPatterns = App.mediumPatterns;
		else if(level == 3)
			mPatterns = App.hardPatterns;
		
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Window features must be requested before setContentView, so these calls stay above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_pattern);
		initializeViews();
		initializeTest();
		// Both flipper pages are filled up front: question 0 on the visible page and question 1 on
		// the hidden page that the first swipe reveals.
		updateQuestion(mCurrentQuestion, mCurrentOptionButtons);
		updateQuestion(mCurrentQuestion + 1, mNextOptionButtons);
		
		playSound(R.raw.complete_the_pattern);
		setCurrentQuestion();
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);

	    switch(requestCode) {
	    case PROMO_ACTIVITY:
	    	this.finish();
	    	break;
	    }
	}
	
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Vibrate
        Vibrator vibrator = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(30L);            

    	MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.app_options_menu, menu);

        return true;
    }
    
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Items other than About fall through to the default handling.
		return applyMenuChoice(item) || super.onOptionsItemSelected(item);
	}	

	private boolean applyMenuChoice(MenuItem item) {
		boolean handled = false;
		
		switch (item.getItemId()) {
		case R.id.about_menu_item:
        	Intent intent = new Intent(this, AboutActivity.class);
			startActivity(intent);
            handled = true;
			
			break;
		}

		return handled;
	}
    
	public boolean onLongClick(View view ) {
        Vibrator vibrator = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(30L);            

		return false;
	}
	 
	private void initializeViews() {
		minScaledVelocity = ViewConfiguration.get(this).getScaledMinimumFlingVelocity();

		ImageButton button = (ImageButton)findViewById(R.id.next);
		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				PatternActivity.this.moveScreenLeft();
			}
		});
		button = (ImageButton)findViewById(R.id.previous);
		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				PatternActivity.this.moveScreenRight();
			}
		});

		mQuestions = (LinearLayout)findViewById(R.id.question);
		inToLeft = AnimationUtils.loadAnimation(this, R.anim.intoleft);  
		outToLeft = AnimationUtils.loadAnimation(this, R.anim.outtoleft);  
		inToRight = AnimationUtils.loadAnimation(this, R.anim.intoright);  
		outToRight = AnimationUtils.loadAnimation(this, R.anim.outtoright);  
		mGestureDetector = new GestureDetector(new SwipeGestureDetector());
		mGestureListener = new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (mGestureDetector.onTouchEvent(event)) {
					return true;
				}
				return false;
			}
		};

		myFlipper = (ViewFlipper)findViewById(R.id.flipper);
        registerForContextMenu(myFlipper);
        // Touches on the flipper go to the gesture detector, and only flings that
        // SwipeGestureDetector accepts are consumed.
        myFlipper.setOnTouchListener(mGestureListener);
        myFlipper.setOnLongClickListener(this);
		mCurrentLayout = (LinearLayout)findViewById(R.id.current_options);
		mNextLayout = (LinearLayout)findViewById(R.id.next_options);
		initOptions();
	}
	private void showScore() {		
		Intent intent = new Intent(this, PatternScoreActivity.class);
		// For example, 8 hits and 3 misses give 10*8 - 2*3 = 74.
		mScore = CORRECT_SCORE * mHit - MISSED_SCORE * mMissed; 
		intent.putExtra("score", mScore);
		startActivity(intent);
		// Finishing takes the quiz off the back stack, so leaving the score screen does not return
		// to it.
		finish();
	}

	private class SwipeGestureDetector extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			boolean result = false;
			double dY = Math.abs(e1.getY() - e2.getY());
			double deltaX = Math.abs(e1.getX() -  e2.getX());
			float scale = getResources().getDisplayMetrics().density;
			// Adding 0.5f rounds the pixel value; at density 2.0 a fling must travel more than
			// 32.5 px sideways and drift at most 80.5 px vertically.
			float minDistance = DISTANCE_DIP * scale + 0.5f;
			float maxPath = PATH_DIP * scale + 0.5f;

			// A negative horizontal velocity is a right-to-left swipe, which goes to the next
			// question.
			if ((dY <= maxPath) && (deltaX > minDistance) && (Math.abs(velocityX) > minScaledVelocity)) {
				if (velocityX < 0)
					moveScreenLeft();
				else
					moveScreenRight();
				result = true;
			}
			return result;
		}
	}

	public void nextQuestion() {
		moveScreenLeft();
	}	

	public void moveScreenLeft() {
		//no more pictures to view
		int prevPosition = mCurrentQuestion;
		myFlipper.setInAnimation(inToLeft);
		myFlipper.setOutAnimation(outToLeft);
		// On the last question, a further move left ends the round with the score screen instead
		// of advancing.
		if (mCurrentQuestion >= NUMBER_OF_QUESTIONS-1) {
			showScore();
		}
		else {
			mCurrentQuestion++;
			// With mMode 0, moving from 1 to 2 lands on an even index, so question 2 goes on the
			// current layout, 1 stays on the next one, and showPrevious flips back. Moving from 0
			// to 1 takes the else branch and flips forward to the next layout. With two children,
			// showNext and showPrevious each switch to the other page.
			if (mCurrentQuestion!=0 && mCurrentQuestion % 2== mMode) { //current already set
				updateQuestion(prevPosition, mNextOptionButtons);
				updateQuestion(mCurrentQuestion, mCurrentOptionButtons);
				myFlipper.showPrevious();
			}
			else {
				updateQuestion(mCurrentQuestion, mNextOptionButtons);
				updateQuestion(prevPosition, mCurrentOptionButtons);
				myFlipper.showNext();
			}
			// The pattern row sits outside the flipper, so it is redrawn for the new question
			// after each flip.
			setCurrentQuestion();
		}
	}	

	public void previousQuestion() {
		moveScreenRight();
	}
	
	public void moveScreenRight() {
		int prevPosition = mCurrentQuestion;
		// At question 0 there is nothing before it, so the call does nothing.
		if (mCurrentQuestion!=0){
			mCurrentQuestion--;
			myFlipper.setInAnimation(inToRight);  
			myFlipper.setOutAnimation(outToRight);
			// The same parity rule holds going back: moving from 1 to 0 fills the current layout
			// with 0 and flips back to it, while moving from 2 to 1 puts 1 on the next layout and
			// flips forward.
			if (!(mCurrentQuestion == mOptions.length-1) && mCurrentQuestion % 2 == mMode) {//current already set
				updateQuestion(mCurrentQuestion, mCurrentOptionButtons);
				updateQuestion(prevPosition, mNextOptionButtons);
				myFlipper.showPrevious();
			}
			else {
				updateQuestion(mCurrentQuestion, mNextOptionButtons);
				updateQuestion(prevPosition, mCurrentOptionButtons);
				myFlipper.showNext();
			}
			setCurrentQuestion();
		}
	}
	
	private void initOptions(){
		mQuestionPatternImages = new ImageView[]{
			(ImageView)mQuestions.findViewById(R.id.pattern0),
			(ImageView)mQuestions.findViewById(R.id.pattern1),
			(ImageView)mQuestions.findViewById(R.id.pattern2),
			(ImageView)mQuestions.findViewById(R.id.pattern3),
			(ImageView)mQuestions.findViewById(R.id.pattern4),
			(ImageView)mQuestions.findViewById(R.id.pattern5),
			(ImageView)mQuestions.findViewById(R.id.pattern6)
		};
		
		mCurrentOptionButtons = new ImageButton[]{
			(ImageButton)mCurrentLayout.findViewById(R.id.option0),
			(ImageButton)mCurrentLayout.findViewById(R.id.option1),
			(ImageButton)mCurrentLayout.findViewById(R.id.option2)
		};
		
		mNextOptionButtons = new ImageButton[]{
			(ImageButton)mNextLayout.findViewById(R.id.option0),
			(ImageButton)mNextLayout.findViewById(R.id.option1),
			(ImageButton)mNextLayout.findViewById(R.id.option2)
		};
		// Button i on either page reports index i, so clickResponse reads that option for
		// whichever question is current.
		for (int i = 0; i < mCurrentOptionButtons.length; ++i) {
			final int index = i;
			mCurrentOptionButtons[i].setOnClickListener(new View.OnClickListener() {
			    public void onClick(View v) {
			        clickResponse(index);
					shakeView(v);
			    }
			});
		}
		for (int i = 0; i < mNextOptionButtons.length; ++i) {
			final int index = i;
			mNextOptionButtons[i].setOnClickListener(new View.OnClickListener() {
			    public void onClick(View v) {
			        clickResponse(index);
					shakeView(v);
			    }
			});
		}
	}


	private void shakeView(View v){
		Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);  
		v.startAnimation(shake);		
	}
	
	private void initializeTest() {
		Random r = new Random();
		// Drawing repeats until an unused index comes up, so each round has ten different
		// patterns; the pool must hold at least NUMBER_OF_QUESTIONS patterns for the loop to end.
		boolean[] used = new boolean[mPatterns.length];
		
		for (int q = 0; q < NUMBER_OF_QUESTIONS; q++) {
			int shownPatternIndex = r.nextInt(mPatterns.length);
			while(used[shownPatternIndex])
				shownPatternIndex = r.nextInt(mPatterns.length);
			
			used[shownPatternIndex] = true;
			Pattern shownPattern = mPatterns[shownPatternIndex];

			mQuestionPatterns[q] = shownPattern;
			mOptions[q] = shownPattern.getOptions(NUMBER_OF_OPTIONS);
		}
	}
	
	public void playQuestion() {
		playSound(R.raw.what_do_see_in_the_picture);
	}

	public void setCurrentQuestion() {
		// One image slot per pattern element is filled from the seven slots that initOptions
		// collects.
		Pattern currentPattern = mQuestionPatterns[mCurrentQuestion];
		int elementCount = currentPattern.getElementCount();
			
		for(int i = 0; i < elementCount; ++i){
			mQuestionPatternImages[i].setImageResource(currentPattern.getImageResource(i));
			mQuestionPatternImages[i].setVisibility(View.VISIBLE);
		}
		
		// Slots past the pattern's length are hidden; for example, a four-element pattern hides
		// three of the seven slots.
		for(int i = elementCount; i < mQuestionPatternImages.length; ++i)
			mQuestionPatternImages[i].setVisibility(View.GONE);
		
	}

	private void giveFeedback(int optionIndex) {
		int responseIndex;
		// The tapped slot counts as right when it holds the correct answer that getOptions also
		// placed in the last slot.
		if (mOptions[mCurrentQuestion][optionIndex] == mOptions[mCurrentQuestion][NUMBER_OF_OPTIONS]){
			++mHit;
			// Subtracting 0.1 keeps the index below the array length: with five words,
			// Math.random() * 4.9 floors to 0 through 4.
			responseIndex = (int) Math.floor(Math.random() * (App.mSuccessWords.length-0.1));
			playSound(R.raw.yupi,App.mSuccessWords[responseIndex]);
			try {
				// Sleeping here holds this thread for one second before the move to the next
				// question.
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// A hit on the last question leads through moveScreenLeft to the score screen.
			nextQuestion();
		}
		else {
			// A miss leaves the question on screen so the player can try again, and each wrong tap
			// costs MISSED_SCORE points.
			++mMissed;
			responseIndex = (int) Math.floor(Math.random() * (App.mFailureWords.length-0.1));
			playSound(App.mFailureWords[responseIndex]);
		}
	}

	private void clickResponse(int index) {
		giveFeedback(index);
	}

	private void updateQuestion(int questionIndex, ImageButton[] optionButtons){
		for (int j = 0; j < NUMBER_OF_OPTIONS; j++) { 
			try{ // TODO: Remove the need for a try/catch block
				 // App.elements.get returns null for an unknown key, and unboxing that null throws
				 // NullPointerException, which the catch turns into the "a0" image.
				 optionButtons[j].setImageResource(App.elements.get(mOptions[questionIndex][j]));
			}
			catch(NullPointerException e)
			{
				optionButtons[j].setImageResource(App.elements.get("a0")); 
			}
		}
	}
}
