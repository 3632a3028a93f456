/*
 * Shows the splash layout for SPLASH_TIME milliseconds, then opens the menu through an implicit
 * intent and finishes, so Back does not return here.
 */
package com.zalriria.android.fun4kids.kidspatternslite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

public class SplashActivity extends Activity {
    private static final int SPLASH_TIME = 2000;
    /**
     * Appended to getPackageName() to form the intent action, which resolves only if some activity
     * declares that action in its intent filter.
     */
    private static final String MAIN_ACTIVITY = ".action.ACTION_MAIN";
    private final Handler mHandler = new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		setContentView(R.layout.splash);
		setProgressBarIndeterminateVisibility(false);
		
	      // The Handler was created on the main thread, so the runnable runs on the UI thread two
	      // seconds later.
	      mHandler.postDelayed(new Runnable(){
            @Override
            public void run() {
		        setProgressBarIndeterminateVisibility(false);
	            Intent menuIntent= new Intent(getPackageName()+MAIN_ACTIVITY);
				SplashActivity.this.startActivity(menuIntent);
				finish();
            }
        }, SPLASH_TIME);
	}

	@Override
	protected void onDestroy() {
		// Leaving the splash early cancels the pending start of the menu.
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
