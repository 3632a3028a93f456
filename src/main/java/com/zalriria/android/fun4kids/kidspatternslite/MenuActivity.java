/*
 * Shows the main menu with an animated picture, an intro sound and four buttons, each of which
 * plays the menu sound and opens a game screen. The easy, medium and hard buttons open
 * PatternActivity with "level" 1, 2 or 3, which that screen uses to pick its pattern pool; the
 * last button opens UltimateActivity. When the menu is destroyed it launches a rate and promotion
 * screen and then finishes itself.
 */
package com.zalriria.android.fun4kids.kidspatternslite;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.telrelor.promolib.RatePromoComboActivity;

public class MenuActivity extends BaseActivity{  
    private AnimationDrawable animation;
    private static Activity currentActivity;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
		currentActivity = this;

		setContentView(R.layout.main_menu);
		ImageView imageAnim = (ImageView) findViewById(R.id.monster_image);
	    // The frame animation is set as the background and then read back as an AnimationDrawable,
	    // so menu_anim must be an animation-list resource.
	    imageAnim.setBackgroundResource(R.anim.menu_anim);
	    animation = (AnimationDrawable) imageAnim.getBackground();
	    // Starting is posted to the view's queue rather than called here, because a frame
	    // animation started before the view is attached to its window does not run.
	    imageAnim.post(new Starter());
	    
		final ImageButton easyButton = (ImageButton)findViewById(R.id.easy_button);
		final ImageButton mediumButton = (ImageButton)findViewById(R.id.medium_button);
		final ImageButton hardButton = (ImageButton)findViewById(R.id.hard_button);
        final ImageButton ultimateButton = (ImageButton)findViewById(R.id.ultimate_button);

		easyButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
		    	playSound(R.raw.menu_sound);

				Intent intent = new Intent(MenuActivity.this, PatternActivity.class);
				intent.putExtra("level", 1);
				startActivity(intent);
			}
		});
		mediumButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
		    	playSound(R.raw.menu_sound);

                Intent intent = new Intent(MenuActivity.this, PatternActivity.class);
                intent.putExtra("level", 2);
                startActivity(intent);
            }
		});
		hardButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
		    	playSound(R.raw.menu_sound);

		    	Intent intent = new Intent(MenuActivity.this, PatternActivity.class);
                intent.putExtra("level", 3);
                startActivity(intent);
            }
		});
		
		ultimateButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
		    	playSound(R.raw.menu_sound);

                Intent intent = new Intent(MenuActivity.this, UltimateActivity.class);
                // UltimateActivity is also given level 3.
                intent.putExtra("level", 3);
                startActivity(intent);
            }
		});
		playSound(R.raw.bells_intro2);
    }
	
	@Override
	public void onDestroy(){
		super.onDestroy();
		
		// These extras tell the promotion screen which package is running, which full package to
		// offer and that this build is the lite one.
		Bundle extras= new Bundle();
    	extras.putString("packageName", "com.zalriria.android.fun4kids.kidspatternslite"); 
    	extras.putString("fullVersionPackageName", "com.zalriria.android.fun4kids.kidspatterns");
		extras.putBoolean("isLite", true);

		Intent goToPromotionIntent= new Intent(getApplicationContext(), RatePromoComboActivity.class);
		goToPromotionIntent.putExtras(extras);
		startActivityForResult(goToPromotionIntent, 0);
    	System.gc();

		this.finish();
	}
	
    /**
     * Runnable posted from onCreate that starts the animation field once the image view can show
     * it.
     */
    class Starter implements Runnable {
        public void run() {
            animation.start();
        }
     }
}
