/*
 * Shows the promotion screen with three image buttons. Two of them play the correct sound through
 * BaseActivity and open a link taken from a string resource in whatever app handles ACTION_VIEW.
 * The third closes the screen.
 */
package com.zalriria.android.fun4kids.kidspatternslite;

import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

public class AboutActivity extends BaseActivity implements View.OnClickListener {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.promotion);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		ImageButton buyFullVersionButton = (ImageButton)findViewById(R.id.buy_full_version_button);
		ImageButton ourOtherAppsButton = (ImageButton)findViewById(R.id.our_other_apps_button);
		ImageButton cancelButton = (ImageButton)findViewById(R.id.not_now_button);
		// The buy button is made visible here, whatever visibility the layout gives it.
		buyFullVersionButton.setVisibility(View.VISIBLE);
		buyFullVersionButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AboutActivity.this.playSound(R.raw.correct);
				// The target URI is read from a string resource, so the link can change without
				// touching code. If no installed app handles the URI, startActivity throws
				// ActivityNotFoundException.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getText(R.string.full_version_uri).toString())));
			}
		});
		ourOtherAppsButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AboutActivity.this.playSound(R.raw.correct);
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getText(R.string.other_apps_uri).toString())));
			}
		});
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closing this screen returns to the activity that started it, because nothing
				// else is launched here.
				finish();
			}
		});
	}
	
	@Override
    public void onClick(View view) {
		finish();
	}
}
