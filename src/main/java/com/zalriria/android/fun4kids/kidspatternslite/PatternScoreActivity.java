/*
 * Shows the score passed in the "score" extra (0 if the extra is absent), plays a chime, and
 * closes when the score area is tapped.
 */
package com.zalriria.android.fun4kids.kidspatternslite;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PatternScoreActivity extends BaseActivity{  
      
    @Override  
    public void onCreate(Bundle savedInstanceState) {  
    	super.onCreate(savedInstanceState);

        // Requested before setContentView, as window features must be.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
    	setContentView(R.layout.pattern_score);
    	LinearLayout layout = (LinearLayout)findViewById(R.id.score_layout);
    	layout.setOnClickListener(new View.OnClickListener() {
    		public void onClick(View view) {
    			PatternScoreActivity.this.finish();
    		}
    	});
    	
    	Intent intent = getIntent();
    	int score = intent.getIntExtra("score",0);
    	((TextView)findViewById(R.id.score)).setText(""+score);
		playSound(R.raw.chimes);
   }
}
