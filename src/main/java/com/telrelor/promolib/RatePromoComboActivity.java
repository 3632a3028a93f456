/*
 * Decides, each time this activity is created, whether to show a rate screen, a cross-promotion
 * screen, or to close at once. The launch intent's extras supply the app's package, the
 * full-version package and a lite flag. A launch counter and a first-launch time are kept in the
 * "apprater" preferences, and app_launched compares them against the prompt thresholds. Full
 * versions show the rate screen until the don't-show flag is set. Lite versions alternate between
 * the promo gallery and the rate screen. The preferences, the editor, the static promoIndex and
 * the static player are shared by the button and gallery handlers.
 */
package com.telrelor.promolib;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Random;

/**
 * Its own onClick closes the activity for any view it is registered on; every button set up below
 * uses its own anonymous listener instead.
 */
public class RatePromoComboActivity extends Activity implements
		View.OnClickListener {

	//Name of the app, read from the app_name resource
	private static  String APP_TITLE;
	//Google Play publisher name
	public static  final String PUBLISHER = "ExampleStudio";
	//Google Play publisher search prefix
	public static  final String GOOGLE_PLAY_PUBLISHER_PREFIX = "market://search?q=pub:";
	//Google Play apk pkg id prefix
	public static  final String GOOGLE_PLAY_PREFIX = "market://details?id=";
	//Amazon apk pkg id prefix
	public static  final String AMAZON_PREFIX = "http://www.amazon.com/gp/mas/dl/android?p=";
	//Set to true for Amazon version
	public static  final boolean IS_AMAZON_APPSTORE = false;
	/**
	 * Opened in onCreate; the launch counter and every button that sets the don't-show flag read
	 * or write it.
	 */
	private SharedPreferences prefs;
	/**
	 * One editor is kept for the activity's lifetime and reused by incrementCounter and the click
	 * handlers, each of which commits right after its put.
	 */
	private SharedPreferences.Editor editor;
	
	private static final String TAG = "AboutActivity";
	//Package name of the app to rate
	public static final String CONST_PACKAGENAME="packageName";
	/**
	 * Extra key for the package the buy-full-version button opens in the store.
	 */
	public static final String CONST_FULL_VERSION_PACKAGENAME="fullVersionPackageName";
	//Is the lite or free version
	public static final String CONST_IS_LITE="isLite";

	/**
	 * Filled from the launch extras; packageName is the listing the rate-now button opens.
	 */
	private String packageName, fullVersionPackageName;
	private boolean isLite = false;

	/**
	 * Name of the private preferences file that holds the three keys below.
	 */
	public static final String APPRATER = "apprater";
	/**
	 * Epoch millis of the first launch; a stored 0, the default, means it has not been recorded
	 * yet.
	 */
	public static final String DATE_FIRSTLAUNCH = "date_firstlaunch";
	/**
	 * Incremented and committed once per onCreate, before any screen is chosen.
	 */
	public static final String LAUNCH_COUNT = "launch_count";
	/**
	 * Set true by rate-now and not-now; after that, full versions finish at once and lite versions
	 * always get the promo screen.
	 */
	public static final String DONTSHOWAGAIN = "dontshowagain";
	/**
	 * Minimum numbers of times it must be run before the user is asked to rate
	 */
	private final static int LAUNCHES_UNTIL_PROMPT = 0*0;
	/**
	 * Days after first run before asking user to rate
	 */
	private final static int DAYS_UNTIL_PROMPT = 0*6;
	// Font
	private static  final String FONT = "fonts/Full-Dece-Sans-1.0.ttf";
	// Media Player
	public static MediaPlayer mp;

	/**
	 * Promo text size in sp, used unless the screen is extra large.
	 */
	private static int TEXTSIZE = 24;
	// Promo apps list user will be able to scroll
	// Each entry needs in the res: drawable pkgname_promo,
	// string pkgname_promo_link and string pkgname_promo
	public static PromoAd promos[] = new PromoAd[] {
			new PromoAd(R.drawable.abc_promo, R.string.abc_promo,
					R.string.abc_promo_link),
			new PromoAd(R.drawable.phonics_promo, R.string.phonics_promo,
					R.string.phonics_promo_link),
			new PromoAd(R.drawable.preschoollearning_promo,
					R.string.preschoollearning_promo,
					R.string.preschoollearning_promo_link),
			new PromoAd(R.drawable.preschoolpractice_promo,
					R.string.preschoolpractice_promo,
					R.string.preschoolpractice_promo_link),
			new PromoAd(R.drawable.preschoolquiz_promo,
					R.string.preschoolquiz_promo,
					R.string.preschoolquiz_promo_link),
			new PromoAd(R.drawable.abcgame_promo, R.string.abcgame_promo,
					R.string.abcgame_promo_link),
			new PromoAd(R.drawable.essentials_promo, R.string.essentials_promo,
					R.string.essentials_promo_link),
			new PromoAd(R.drawable.learninnumbers_promo,
					R.string.learninnumbers_promo,
					R.string.learninnumbers_promo_link),
			new PromoAd(R.drawable.math_promo, R.string.math_promo,
					R.string.math_promo_link),
			new PromoAd(R.drawable.kidsbasicscolors_promo,
					R.string.kidsbasicscolors_promo,
					R.string.kidsbasicscolors_promo_link),
			new PromoAd(R.drawable.kidsbasicsshapes_promo,
					R.string.kidsbasicsshapes_promo,
					R.string.kidsbasicsshapes_promo_link),
			new PromoAd(R.drawable.kidsbasicsopposite_promo,
					R.string.kidsbasicsopposite_promo,
					R.string.kidsbasicsopposite_promo_link),
			new PromoAd(R.drawable.kidsbasicspatterns_promo,
					R.string.kidsbasicspatterns_promo,
					R.string.kidsbasicspatterns_promo_link),
			new PromoAd(R.drawable.coloringbook_promo,
					R.string.coloringbook_promo,
					R.string.coloringbook_promo_link),
			new PromoAd(R.drawable.plus_promo, R.string.plus_promo,
					R.string.plus_promo_link),
			new PromoAd(R.drawable.connectdots_promo,
					R.string.connectdots_promo, R.string.connectdots_promo_link),
			new PromoAd(R.drawable.animalsmemory_promo, R.string.animalsmemory_promo,
					R.string.animalsmemory_promo_link),
			new PromoAd(R.drawable.slidingpuzzle_promo, R.string.slidingpuzzle_promo,
					R.string.slidingpuzzle_promo_link),
			new PromoAd(R.drawable.preschoolmemgame_promo, R.string.preschoolmemgame_promo,
					R.string.preschoolmemgame_promo_link),
			new PromoAd(R.drawable.puzzlegame_promo, R.string.puzzlegame_promo,
					R.string.puzzlegame_promo_link),
			new PromoAd(R.drawable.numbersmem_promo, R.string.numbersmem_promo,
					R.string.numbersmem_promo_link),
			new PromoAd(R.drawable.animalsslidingpuzzle_promo, R.string.animalsslidingpuzzle_promo,
					R.string.animalsslidingpuzzle_promo_link),
			new PromoAd(R.drawable.kidspuzzlegame_promo, R.string.kidspuzzlegame_promo,
					R.string.kidspuzzlegame_promo_link),
			new PromoAd(R.drawable.christmasgame_promo, R.string.christmasgame_promo,
					R.string.christmasgame_promo_link),
			new PromoAd(R.drawable.animalsflashcards_promo, R.string.animalsflashcards_promo,
					R.string.animalsflashcards_promo_link),
			new PromoAd(R.drawable.halloweenmem_promo, R.string.halloweenmem_promo,
					R.string.halloweenmem_promo_link),
			new PromoAd(R.drawable.halloweenpuzzle_promo, R.string.halloweenpuzzle_promo,
					R.string.halloweenpuzzle_promo_link),
			new PromoAd(R.drawable.honeybee_learning_numbers_promo, R.string.honeybee_learning_numbers_promo,
					R.string.honeybee_learning_numbers_promo_link),
			new PromoAd(R.drawable.honeybee_learning_math_promo, R.string.honeybee_learning_math_promo,
					R.string.honeybee_learning_math_promo_link),
			new PromoAd(R.drawable.honeybee_learning_letters_promo, R.string.honeybee_learning_letters_promo,
					R.string.honeybee_learning_letters_promo_link),
			new PromoAd(R.drawable.honeybee_painting_promo, R.string.honeybee_painting_promo,
					R.string.honeybee_painting_promo_link),
			new PromoAd(R.drawable.honeybee_kids_coloring_promo, R.string.honeybee_kids_coloring_promo,
					R.string.honeybee_kids_coloring_promo_link),
			new PromoAd(R.drawable.honeybee_animals_dots_promo, R.string.honeybee_animals_dots_promo,
					R.string.honeybee_animals_dots_promo_link),
			new PromoAd(R.drawable.honeybee_kids_puzzle_game_promo, R.string.honeybee_kids_puzzle_game_promo,
					R.string.honeybee_kids_puzzle_game_promo_link),
			new PromoAd(R.drawable.honeybee_kids_dots_promo, R.string.honeybee_kids_dots_promo,
					R.string.honeybee_kids_dots_promo_link),
			new PromoAd(R.drawable.honeybee_kids_shape_puzzle_promo, R.string.honeybee_kids_shape_puzzle_promo,
					R.string.honeybee_kids_shape_puzzle_promo_link),
			new PromoAd(R.drawable.honeybee_memory_game_promo, R.string.honeybee_memory_game_promo,
					R.string.honeybee_memory_game_promo_link),
			new PromoAd(R.drawable.honeybee_animals_coloring_promo, R.string.honeybee_animals_coloring_promo,
					R.string.honeybee_animals_coloring_promo_link)};

	/**
	 * Gallery position last selected; the promo-text handler opens this entry. Being static, it is
	 * shared by every instance of the activity.
	 */
	private static int promoIndex = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Callers must start this activity with extras, because getExtras returns null when the
		// intent has none.
		Bundle bundle = getIntent().getExtras();
		packageName = bundle.getString(CONST_PACKAGENAME);
		fullVersionPackageName = bundle.getString(CONST_FULL_VERSION_PACKAGENAME);
		// A missing lite flag reads as false, so the full-version path is taken.
		isLite = bundle.getBoolean(CONST_IS_LITE);

        Resources appR = this.getResources();

        // Looks up app_name by name in the running package, so the title comes from whichever app
        // hosts this code.
        APP_TITLE = appR.getText(appR.getIdentifier("app_name", "string", getPackageName())).toString();
        
		// Mode 0 is MODE_PRIVATE.
		prefs = getSharedPreferences(APPRATER, 0);
		editor = prefs.edit();

		// check need to show
		app_launched();
	}

	/**
	 * With both thresholds at zero, both gates always pass, so the choice rests only on isLite,
	 * the count and the flag. Lite example: launch 1 is odd and shows the promo; launch 2 shows
	 * the rate screen unless the flag is set; launch 3 shows the promo again.
	 */
	private void app_launched() {
		if(!isLite) {
			boolean dontShow = prefs.getBoolean(DONTSHOWAGAIN, false);
			// finish() only requests closing and does not return. The method goes on, so the
			// counter is still incremented and the later dontShow branch calls finish again.
			if (dontShow) {
				// The user clicked the Not Now button on the Rate dialog - no more reminders to rate
				finish();
			}
		}

		//Increment the counter and return it
        long[] launch_date_firstLaunch = incrementCounter();
		// Index 0 holds the count, already including this launch.
		long launch_count = launch_date_firstLaunch[0];
		// Index 1 holds the first-launch millis, set during this call on the very first launch.
		long date_firstLaunch = launch_date_firstLaunch[1];
		
		// Wait at least n days before opening
		if (launch_count >= LAUNCHES_UNTIL_PROMPT) {
			// The day product is computed in int before it is added to the long, so more than 24
			// days would overflow. With the current 0 it adds nothing.
			if (System.currentTimeMillis() >= date_firstLaunch + (DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000)) {
				if(!isLite) {
					boolean dontShow = prefs.getBoolean(DONTSHOWAGAIN, false);
					//Show the rate
					if (!dontShow) {
						showRate();
					} else {
                        finish();
                    }
				} else {
					//Show the cross-promo or the rate (1 time every 2 calls)
					if(launch_count % 2 == 1 || prefs.getBoolean(DONTSHOWAGAIN, false)){
                        // Show the cross-promo or the user clicked the Not Now button on the Rate dialog - no more reminders to rate
						showCrossPromo();
                    } else {
                        showRate();
                    }
				}
			}
		}
	}

	/**
	 * Returns {count, firstLaunchMillis}. Example: on the first ever call, the stored 0 becomes
	 * count 1 and the current time is recorded. On the next call the count is 2 and the stored
	 * time is kept.
	 */
	private long[] incrementCounter() {
		long launch_count = prefs.getLong(LAUNCH_COUNT, 0) + 1;
		editor.putLong(LAUNCH_COUNT, launch_count);
		// Boxed Long; the comparison with 0 unboxes it.
		Long date_firstLaunch = prefs.getLong(DATE_FIRSTLAUNCH, 0);
		if (date_firstLaunch == 0) {
			date_firstLaunch = System.currentTimeMillis();
			editor.putLong(DATE_FIRSTLAUNCH, date_firstLaunch);
		}
		// commit writes synchronously, so both values are on disk before any screen is shown.
		editor.commit();
        return new long[]{launch_count, date_firstLaunch};
	}

	/**
	 * Replaces whatever content is showing. The promo screen's rate button also calls this method,
	 * swapping the gallery out in place.
	 */
	private void showRate() {
		// Need to display the Rate dialog
		setContentView(R.layout.activity_rate);

		ImageButton rateNowButton = (ImageButton) this
				.findViewById(R.id.rate_now_button);
		ImageButton rateLaterButton = (ImageButton) this
				.findViewById(R.id.rate_maybe_later_button);
		ImageButton rateNotNowButton = (ImageButton) this
				.findViewById(R.id.rate_not_now_button);
		LinearLayout rateNotNowLayout = (LinearLayout)
				this.findViewById(R.id.rate_not_now_layout);

		// 14 sp for every label on the rate screen.
		initTextView((TextView) this.findViewById(R.id.rate_text), 14,
				FONT);
		initTextView((TextView) this.findViewById(R.id.rate_now), 14,
				FONT);
		initTextView((TextView) this.findViewById(R.id.rate_later), 14,
                FONT);
		initTextView((TextView) this.findViewById(R.id.rate_dont_show), 14,
                FONT);

		// Lite users get only rate-now and later, so on this screen they can set the flag only by
		// rating.
		if (isLite) {
			rateNotNowLayout.setVisibility(View.GONE);
		}
		// Change the Displayed name
		setTitle("Rate " + APP_TITLE);

		rateNowButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the store listing for the package passed in the extras, then sets the flag
				// so this screen is not shown again.
				RatePromoComboActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(GOOGLE_PLAY_PREFIX + packageName)));
				editor.putBoolean(DONTSHOWAGAIN, true);
				editor.commit();
				RatePromoComboActivity.this.finish();
			}
		});
		rateLaterButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Leaves the preferences untouched, so the next launch asks again.
				RatePromoComboActivity.this.finish();
			}
		});
		rateNotNowButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// editor is assigned in onCreate before this screen can exist.
				if (editor != null) {
					editor.putBoolean(DONTSHOWAGAIN, true);
					editor.commit();
				}
				RatePromoComboActivity.this.finish();
			}
		});
	}

	/**
	 * Builds the promo screen: a Gallery of every PromoAd entry, a caption that follows the
	 * selection, and buttons for the full version, the publisher's apps, rating and dismissing.
	 */
	private void showCrossPromo() {
		setContentView(R.layout.activity_crosspromotion);

		// Makes the volume keys adjust the music stream the click sounds play on.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		ImageButton buyFullVersionButton = (ImageButton) this
				.findViewById(R.id.buy_full_version_button);
		ImageButton ourOtherAppsButton = (ImageButton) this
				.findViewById(R.id.our_other_apps_button);
		ImageButton notNowButton = (ImageButton) this
				.findViewById(R.id.not_now_button);
		ImageButton rateButton = (ImageButton) this
				.findViewById(R.id.rate_button);

		int screenLayout = getResources().getConfiguration().screenLayout;
		// Keeps only the screen-size bits of the layout flags.
		screenLayout &= Configuration.SCREENLAYOUT_SIZE_MASK;

		int textSize = TEXTSIZE;
		if (screenLayout == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
			// 50 sp on extra-large screens; setTextSize scales it itself
			textSize = 50;
		}

		final TextView promoText = initTextView(
				(TextView) this.findViewById(R.id.txtPromo), textSize, FONT);

		Gallery promoGallery = (Gallery) this.findViewById(R.id.galleryPromo);

		// The adapter is given the whole promos array, so gallery positions index straight into
		// it.
		ImageAdapter imageAdapter = new ImageAdapter(this, promos);
		promoGallery.setAdapter(imageAdapter);

		rateButton.setOnClickListener(new View.OnClickListener() {
			// display Rate dialog
			public void onClick(View v) {
				playSound(R.raw.correct);
				showRate();
			}
		});

		promoGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView parent, View v, int position,
					long id) {
				// The toast repeats the tapped entry's caption before the store opens.
				Toast.makeText(RatePromoComboActivity.this.getBaseContext(),
						promos[position].getTxtResId(), Toast.LENGTH_SHORT)
						.show();
				playSound(R.raw.correct);
				// The entry's link string resource holds the id that is appended to the store
				// details prefix.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(GOOGLE_PLAY_PREFIX
						+ getLinkUrl(promos[position].getPkgNameResId()))));
			}
		});
		promoGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Remembering the position lets a tap on the caption open the entry now in the
				// centre.
				promoIndex = position;
				promoText.setText(promos[position].getTxtResId());
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		// Tapping the caption opens the same listing as tapping the centred image.
		promoText.setOnClickListener(new View.OnClickListener() {
			// display other app market
			public void onClick(View v) {
				playSound(R.raw.correct);
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(GOOGLE_PLAY_PREFIX
						+ getLinkUrl(promos[promoIndex].getPkgNameResId()))));
			}
		});

		// Initialize event listeners
		buyFullVersionButton.setVisibility(View.VISIBLE);
		// Uses the full-version package from the launch extras.
		buyFullVersionButton.setOnClickListener(new View.OnClickListener() {
			// display Full version on Google Play
			public void onClick(View v) {
				playSound(R.raw.correct);
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(GOOGLE_PLAY_PREFIX
						+ fullVersionPackageName)));
			}
		});
		
		ourOtherAppsButton.setOnClickListener(new View.OnClickListener() {
			// display other app market
			public void onClick(View v) {
				playSound(R.raw.correct);
				// Searches the store for every app under the fixed publisher name.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(GOOGLE_PLAY_PUBLISHER_PREFIX
						+ RatePromoComboActivity.PUBLISHER)));
			}
		});

		notNowButton.setOnClickListener(new View.OnClickListener() {
			// dismiss
			public void onClick(View v) {
				// Closes the activity without writing to the preferences.
				RatePromoComboActivity.this.finish();
			}
		});

		Random r = new Random();

		// Starts on a random entry, from 0 to promos.length - 1, instead of always on the first.
		promoGallery.setSelection(r.nextInt(promos.length), true);
	}

	/**
	 * Returns the text of the given string resource; the promo links pass in the id of a store
	 * package.
	 */
	private String getLinkUrl(int pkgId) {
		return this.getString(pkgId);
	}

	/**
	 * Loads the typeface from assets on each call and returns the same view, so a call can be used
	 * inline, as for promoText.
	 */
	private TextView initTextView(TextView tv, int size, String fontType) {
		tv.setTextSize(size);
		Typeface tf = Typeface.createFromAsset(getAssets(), fontType);
		tv.setTypeface(tf);
		return tv;
	}

	@Override
	public void onClick(View view) {
		// Any view that uses the activity as its listener closes it.
		finish();
	}

	/**
	 * Creates a new player for each sound and stores it in the static field, replacing the earlier
	 * reference. create returns null when the resource cannot be loaded, which is logged.
	 */
	public void playSound(int id) {
		mp = MediaPlayer.create(RatePromoComboActivity.this, id);

		if (mp != null) {
			mp.start();

			// Setup listener so we can release media player when
			// it's finished playing.
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				// The parameter shadows the field, so this releases the player that finished, even
				// if a newer one has since been stored in the field.
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
		} else
			Log.e(TAG, "Cannot create media player!");
	}
	
}
