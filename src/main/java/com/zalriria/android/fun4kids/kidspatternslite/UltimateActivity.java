/*
 * A full-screen activity that inflates the puzzle layout and forwards its next and previous
 * buttons to the UltimateView, which does all the game work. It plays a chime once on creation.
 */
package com.zalriria.android.fun4kids.kidspatternslite;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

public class UltimateActivity extends BaseActivity {

	private UltimateView gameView;

	public static void recycleImageCache() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The full-screen flag is set before setContentView, so the layout is measured without a
		// status bar.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.ultimate);
		// The cast needs the layout's game_view element to be an UltimateView; the button handlers
		// below dereference this field.
		gameView = (UltimateView) findViewById(R.id.game_view);

		ImageButton nextButton = (ImageButton) this.findViewById(R.id.next);
		nextButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				nextWord();
			}
		});

		ImageButton prevButton = (ImageButton) this.findViewById(R.id.previous);
		prevButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				previousWord();
			}
		});

		playSound(R.raw.chimes);
	}

	private void nextWord() {
		gameView.nextWord();
	}

	@Override
	protected void onDestroy() {
		UltimateActivity.recycleImageCache();
		super.onDestroy();
	}

	private void previousWord() {
		gameView.previousWord();
	}
}
