/*
 * Drives the StartLogoActivity splash screen under Robolectric along each of its paths to the main
 * screen. These are a timed start that forwards push extras, and the fetch of online config and ad
 * lists. Then the screen's own splash ad, downloaded first and later shown from the disc cache.
 * Last, the Baidu splash ad with its skip button, its focus handling and its offline fallback.
 * Each test builds the activity through start, then lets time pass with idleFor or waits on
 * background work with waitFor before checking the intents that were started.
 */
package com.gallador.mobile.topnews.mil.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.gallador.mobile.topnews.mil.AppTestCase;
import com.gallador.mobile.topnews.mil.NewsApplication;
import com.gallador.mobile.topnews.mil.R;
import com.gallador.mobile.topnews.mil.api.ADApi;
import com.gallador.mobile.topnews.mil.api.bean.NewsBean;
import com.gallador.mobile.topnews.mil.controller.PreferenceController;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class StartLogoActivityTest extends AppTestCase {

	/**
	 * Builds and sets up the activity with string extras given as key and value pairs, so extras
	 * must have an even length.
	 */
	private static ActivityController<StartLogoActivity> start(String... extras) {
		Intent intent = new Intent();
		for (int i = 0; i < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		return Robolectric.buildActivity(StartLogoActivity.class, intent).setup();
	}

	@Test
	public void startShowsVersionThenOpensMainWithPushExtras() throws Exception {
		PreferenceController prefs = NewsApplication.getInstance().getPreferenceController();
		prefs.saveAccountUserInfo("{\"Id\":3,\"Token\":\"t-3\"}");
		// Push extras arrive as strings; the main intent below carries Id and ContentType as the
		// ints 5 and 11.
		StartLogoActivity activity = start("Id", "5", "Title", "x", "ContentType", "11").get();
		assertEquals("StartLogoActivity", activity.getPageName());
		assertEquals("铁血军事新闻 for Android 1.0.0",
				((TextView) activity.findViewById(R.id.start_version_info)).getText().toString());
		// Nothing starts at once: the main screen opens only after the splash delay.
		assertTrue(startedActivities().isEmpty());

		// One second of scheduler time is enough for the delayed jump to MainActivity.
		idleFor(1000);
		List<Intent> started = startedActivities();
		assertEquals(1, started.size());
		Intent main = started.get(0);
		assertEquals("MainActivity", classOf(main));
		assertEquals(5, main.getIntExtra("Id", 0));
		assertEquals(11, main.getIntExtra("ContentType", 0));
		assertEquals("x", main.getStringExtra("Title"));
		assertTrue(activity.isFinishing());
		// The start also clears the first-decoder flag, but not at once, so the test waits for it
		// instead of checking it.
		waitFor(() -> !prefs.isFirstDecoder());
	}

	@Test
	public void pushExtrasAreForwardedOnlyWhenBothAreNumbersAboveZero() {
		// Each case breaks one rule: an Id that is not a number, an Id of zero, a ContentType of
		// zero; none of them forwards the extras.
		String[][] cases = { { "abc", "11" }, { "0", "11" }, { "5", "0" } };
		for (String[] ids : cases) {
			Activity activity = start("Id", ids[0], "Title", "x", "ContentType", ids[1]).get();
			idleFor(1000);
			Intent main = startedActivities().get(0);
			assertEquals("MainActivity", classOf(main));
			// The message is the id, so a failing case names itself.
			assertFalse(ids[0], main.hasExtra("Id") || main.hasExtra("ContentType"));
			assertTrue(activity.isFinishing());
		}
	}

	@Test
	public void startFetchesConfigAndFillsTheAdLists() throws Exception {
		// Turns on the list switch, the own-ad switch and both content-ad switches, so the start
		// fetches every list.
		setSwitches("ListPageOnOff", "true", "GalladorADOnOff", "true", "GalladorContentBigAD", "true",
				"GalladorContentSmallAD", "true");
		NewsApplication app = NewsApplication.getInstance();
		Activity activity = start().get();
		// The lists fill later, so this waits until all of these hold, including the list_play key
		// written from the fetched config.
		waitFor(() -> app.refershListGalladorAd.size() == 2 && app.refershListGalladorRefAd.size() == 2
				&& app.refershListGalladorContentBigAd.size() == 1 && app.refershContentJDAd.size() == 7
				&& app.getSharedPreferences("news_settings", Context.MODE_PRIVATE).contains("list_play"));
		// The default of true makes this fail if the fetched config did not write list_play as
		// false.
		assertFalse(app.getSharedPreferences("news_settings", Context.MODE_PRIVATE).getBoolean("list_play", true));
		// Baidu's five keywords and GDT's four ads; content: one GDT and five Baidu, five Baidu behind two small ads
		assertEquals(9, app.refershlistAd.size());
		assertTrue(app.refershlistAd2.isEmpty());
		assertEquals(6, app.refershContentBDAd.size());
		assertEquals(app.refershListGalladorContentSmallAd, app.refershContentJDAd.subList(0, 2));
		assertEquals("模型手办", ((NewsBean) app.refershContentJDAd.get(0)).getTitle());

		// Asking for list ads again adds to the lists rather than replacing them: refershlistAd
		// goes from 9 to 18, and lists two and three, empty before, get 14 each.
		ADApi.getListAD(activity);
		idleFor(100);
		assertEquals(18, app.refershlistAd.size());
		assertEquals(14, app.refershlistAd2.size());
		assertEquals(14, app.refershlistAd3.size());
	}

	@Test
	public void splashAdIsDownloadedThenShownFromDiscAndOpensOnTap() throws Exception {
		PreferenceController prefs = NewsApplication.getInstance().getPreferenceController();
		// NewsApplication fetched the stale splash ads on start
		waitFor(() -> !prefs.getGalladorSplashAdContent().isEmpty());
		// Fetching the splash ads also clears their needs-update flag.
		assertFalse(prefs.isGalladorSplashADDataNeedUpdate());
		// The first ad's image url, EventData and Title are what the screen later shows and opens.
		JSONObject ad = new JSONObject(prefs.getGalladorSplashAdContent()).getJSONArray("adContent_list").getJSONObject(0);
		String image = ad.getJSONArray("Images").getString(0);

		// not yet on disc: downloaded into tiexuead, a tap does nothing
		Activity first = start().get();
		// The activity downloads the image into the image loader's disc cache; the test waits
		// until that file exists.
		waitFor(() -> ImageLoader.getInstance().getDiscCache().get(image).exists());
		first.findViewById(R.id.tiexuead).performClick();
		idleFor(1000);
		// Only the main screen started, so the tap on the ad that was not shown opened nothing.
		assertEquals(1, startedActivities().size());

		// on disc: shown from there, a tap opens the ad after the main screen
		Activity second = start().get();
		second.findViewById(R.id.tiexuead).performClick();
		idleFor(1000);
		List<Intent> started = startedActivities();
		assertEquals("MainActivity", classOf(started.get(0)));
		// The ad screen opens after MainActivity, with the ad's EventData as Source_url and its
		// Title as title.
		assertEquals("AdDetailActivity", classOf(started.get(1)));
		NewsBean news = (NewsBean) started.get(1).getSerializableExtra("news");
		assertEquals(ad.getString("EventData"), news.getSource_url());
		assertEquals(ad.getString("Title"), news.getTitle());

		// with the Baidu splash on, a tap before it shows opens the ad when the splash is skipped
		setSwitches("StartPageOnOff", "true");
		Activity third = start().windowFocusChanged(true).get();
		third.findViewById(R.id.tiexuead).performClick();
		third.findViewById(R.id.textView_jump).performClick();
		// Index 1, because the skip opens MainActivity first and then the remembered ad.
		assertEquals("AdDetailActivity", classOf(startedActivities().get(1)));
	}

	@Test
	public void baiduSplashShowsSkipWhichOpensMain() throws Exception {
		setSwitches("StartPageOnOff", "true");
		// Window focus true lets the skip act at once; the no-focus test below shows the other
		// case.
		ActivityController<StartLogoActivity> controller = start("Id", "5", "Title", "x", "ContentType", "11").windowFocusChanged(true);
		View skip = controller.get().findViewById(R.id.textView_jump);
		assertEquals(View.VISIBLE, skip.getVisibility());
		skip.performClick();
		Intent main = startedActivities().get(0);
		assertEquals("MainActivity", classOf(main));
		assertEquals(5, main.getIntExtra("Id", 0));
		assertEquals(11, main.getIntExtra("ContentType", 0));
		assertEquals("x", main.getStringExtra("Title"));
		assertTrue(controller.get().isFinishing());

		// without a tap, the end of the splash time opens the main screen
		controller = start().windowFocusChanged(true);
		// 5000 ms is SplashAd.SPLASH_TIME_MS, after which the stub reports the ad dismissed.
		idleFor(5000);
		assertEquals("MainActivity", classOf(startedActivities().get(0)));
		assertTrue(controller.get().isFinishing());
	}

	@Test
	public void baiduSplashWithoutFocusWaitsForRestart() throws Exception {
		setSwitches("StartPageOnOff", "true");
		ActivityController<StartLogoActivity> controller = start().windowFocusChanged(false);
		// Without focus a skip only sets waitingOnRestart and starts nothing.
		controller.get().findViewById(R.id.textView_jump).performClick();
		assertTrue(startedActivities().isEmpty());
		assertTrue(controller.get().waitingOnRestart);
		// Pausing, stopping and restarting takes the place of the user coming back; the restart
		// then opens the main screen.
		controller.pause().stop().restart();
		assertEquals("MainActivity", classOf(startedActivities().get(0)));
		assertTrue(controller.get().isFinishing());
	}

	@Test
	public void baiduSplashOfflineShowsTiexueAdAndOpensMainAfterFade() throws Exception {
		setSwitches("StartPageOnOff", "true");
		Context app = NewsApplication.getInstance();
		// With no active network the stub SplashAd reports failure.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		Activity activity = start().get();
		// On failure the screen's own ad is visible and the skip button stays hidden.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.tiexuead).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.textView_jump).getVisibility());
		// 400 ms covers the fade before the main screen opens.
		idleFor(400);
		assertEquals("MainActivity", classOf(startedActivities().get(0)));
		assertTrue(activity.isFinishing());
	}
}
