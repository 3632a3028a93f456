/*
 * Robolectric tests that follow the rate/promo prompt from the moment MenuActivity is torn down,
 * then check what each launch of RatePromoComboActivity shows and what its buttons start. Within
 * one test, the first launch of a lite intent shows the promotion gallery and the next launch
 * shows the rate screen, so tests that build the activity twice depend on state kept between
 * launches. For the full package, a second launch after rating finishes at once. Market links are
 * checked by reading the data of the next started intent from the activity's shadow.
 */
package com.telrelor.promolib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;
import android.widget.TextView;

import com.zalriria.android.fun4kids.kidspatternslite.MenuActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RatePromoComboActivityTest {
	/**
	 * The package passed as "packageName" for a lite prompt; FULL is always sent as the
	 * full-version package and is what the buy and rate links must name.
	 */
	private static final String LITE = "com.zalriria.android.fun4kids.kidspatternslite";
	private static final String FULL = "com.zalriria.android.fun4kids.kidspatterns";

	@Before
	public void host() {
		// Gives every data source a 300 ms duration with no preparation delay, so any clip the
		// screens play can be prepared under Robolectric.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
	}

	@Test
	public void leavingTheMenuShowsCrossPromotionThenRate() {
		ActivityController<MenuActivity> menu = Robolectric.buildActivity(MenuActivity.class).setup();
		// Tearing the menu down is what starts the prompt, and the intent it started is read back
		// from the menu's shadow.
		menu.pause().stop().destroy();
		Intent prompt = shadowOf(menu.get()).getNextStartedActivity();
		assertEquals(RatePromoComboActivity.class.getName(), prompt.getComponent().getClassName());
		assertEquals(LITE, prompt.getStringExtra("packageName"));
		assertEquals(FULL, prompt.getStringExtra("fullVersionPackageName"));
		assertTrue(prompt.getBooleanExtra("isLite", false));

		RatePromoComboActivity first = Robolectric.buildActivity(RatePromoComboActivity.class, prompt).setup().get();
		// Runs work posted during setup so the gallery selection has settled before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		Gallery gallery = (Gallery) first.findViewById(R.id.galleryPromo);
		// The gallery adapter must hold 38 entries.
		assertEquals(38, gallery.getCount());
		// The selected gallery position indexes the static promos array, and the caption view must
		// show that promo's text.
		PromoAd shown = RatePromoComboActivity.promos[gallery.getSelectedItemPosition()];
		assertEquals(first.getString(shown.getTxtResId()), ((TextView) first.findViewById(R.id.txtPromo)).getText().toString());

		// A second launch with the same intent inflates no gallery and shows the rate screen
		// instead.
		RatePromoComboActivity second = Robolectric.buildActivity(RatePromoComboActivity.class, prompt).setup().get();
		assertNull(second.findViewById(R.id.galleryPromo));
		assertEquals(View.VISIBLE, second.findViewById(R.id.rate_now_button).getVisibility());
	}

	@Test
	public void rateNowOpensTheMarketPageAndAFullAppIsNotPromptedAgain() {
		Intent full = prompt(false);
		RatePromoComboActivity rate = Robolectric.buildActivity(RatePromoComboActivity.class, full).setup().get();
		// The full (non-lite) rate screen shows the not-now row.
		assertEquals(View.VISIBLE, rate.findViewById(R.id.rate_not_now_layout).getVisibility());
		rate.findViewById(R.id.rate_now_button).performClick();
		// Rating links to the full package's details page, and the screen then finishes.
		assertEquals("market://details?id=" + FULL, shadowOf(rate).getNextStartedActivity().getDataString());
		assertTrue(rate.isFinishing());

		// Once rated, a relaunch finishes immediately without inflating the rate button.
		RatePromoComboActivity again = Robolectric.buildActivity(RatePromoComboActivity.class, full).setup().get();
		assertTrue(again.isFinishing());
		assertNull(again.findViewById(R.id.rate_now_button));
	}

	@Test
	public void liteRateScreenHidesNotNowAndMaybeLaterCloses() {
		// This first launch uses up the promotion, so the second launch lands on the lite rate
		// screen.
		Robolectric.buildActivity(RatePromoComboActivity.class, prompt(true)).setup();
		RatePromoComboActivity rate = Robolectric.buildActivity(RatePromoComboActivity.class, prompt(true)).setup().get();
		assertEquals(View.GONE, rate.findViewById(R.id.rate_not_now_layout).getVisibility());
		rate.findViewById(R.id.rate_maybe_later_button).performClick();
		assertTrue(rate.isFinishing());
		// Maybe-later only finishes; it starts nothing.
		assertNull(shadowOf(rate).getNextStartedActivity());
	}

	@Test
	public void promoTapAndButtonsOpenTheirMarketPages() {
		RatePromoComboActivity promo = Robolectric.buildActivity(RatePromoComboActivity.class, prompt(true)).setup().get();
		Gallery gallery = (Gallery) promo.findViewById(R.id.galleryPromo);
		// Idling first lets the gallery lay out and select an item before the selected view is
		// measured.
		shadowOf(Looper.getMainLooper()).idle();
		PromoAd tapped = RatePromoComboActivity.promos[gallery.getSelectedItemPosition()];
		View picture = gallery.getSelectedView();
		long time = SystemClock.uptimeMillis();
		// The tap lands at the centre of the selected picture, with down and up 50 ms apart, well
		// under the long-press timeout.
		float x = picture.getLeft() + picture.getWidth() / 2f, y = picture.getTop() + picture.getHeight() / 2f;
		gallery.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
		gallery.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
		// A tap both toasts the promo's text and opens the details page for the package string
		// resource of that promo.
		assertEquals(promo.getString(tapped.getTxtResId()), ShadowToast.getTextOfLatestToast());
		assertEquals("market://details?id=" + promo.getString(tapped.getPkgNameResId()),
				shadowOf(promo).getNextStartedActivity().getDataString());

		promo.findViewById(R.id.buy_full_version_button).performClick();
		assertEquals("market://details?id=" + FULL, shadowOf(promo).getNextStartedActivity().getDataString());
		promo.findViewById(R.id.our_other_apps_button).performClick();
		assertEquals("market://search?q=pub:" + RatePromoComboActivity.PUBLISHER,
				shadowOf(promo).getNextStartedActivity().getDataString());
		// The rate button switches this same activity to the rate screen.
		promo.findViewById(R.id.rate_button).performClick();
		assertEquals(View.VISIBLE, promo.findViewById(R.id.rate_now_button).getVisibility());
	}

	@Test
	@Config(qualifiers = "xlarge-xhdpi")
	public void promoTextIsFiftySpOnAnExtraLargeScreen() {
		RatePromoComboActivity promo = Robolectric.buildActivity(RatePromoComboActivity.class, prompt(true)).setup().get();
		TextView text = (TextView) promo.findViewById(R.id.txtPromo);
		assertEquals(50 * promo.getResources().getDisplayMetrics().scaledDensity, text.getTextSize(), 0.5f);
	}

	/**
	 * Builds the prompt intent: packageName is LITE or FULL depending on lite, while the
	 * full-version package and isLite match what the menu sends.
	 */
	private static Intent prompt(boolean lite) {
		return new Intent(RuntimeEnvironment.getApplication(), RatePromoComboActivity.class)
				.putExtra("packageName", lite ? LITE : FULL)
				.putExtra("fullVersionPackageName", FULL)
				.putExtra("isLite", lite);
	}
}
