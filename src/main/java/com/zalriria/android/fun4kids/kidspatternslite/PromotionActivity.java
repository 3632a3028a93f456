/*
 * Offers the full version, other apps, or dismissal. The first two buttons play a sound and open
 * the link held in a string resource with an ACTION_VIEW intent, which lets the system choose the
 * app. The third button only closes this screen.
 */
package com.zalriria.android.fun4kids.kidspatternslite;

import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

public class PromotionActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);

		setContentView(R.layout.promotion);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		final ImageButton buyFullVersionButton = (ImageButton)findViewById(R.id.buy_full_version_button);
		final ImageButton ourOtherAppsButton = (ImageButton)findViewById(R.id.our_other_apps_button);
		final ImageButton notNowButton = (ImageButton)findViewById(R.id.not_now_button);
		
		// The buy button is made visible here whatever visibility the layout declares for it.
		buyFullVersionButton.setVisibility(View.VISIBLE);
		buyFullVersionButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				PromotionActivity.this.playSound(R.raw.correct);
				// Uri.parse does not validate its text, so the string resource must hold a
				// complete URI that an installed app can view.
				PromotionActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PromotionActivity.this.getText(R.string.full_version_uri).toString())));
			}
		});

		ourOtherAppsButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				PromotionActivity.this.playSound(R.raw.correct);
				PromotionActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PromotionActivity.this.getText(R.string.other_apps_uri).toString())));
			}
		});

		notNowButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				PromotionActivity.this.finish();
			}
		});
	}
}
