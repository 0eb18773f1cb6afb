/*
 * Drives the app in Robolectric as a hand-run session. It launches an activity chosen by system
 * properties, advances simulated time and prints each newly visible text, and it can tap one view.
 * Every activity the app starts is opened as a real Robolectric activity, so the flow carries on.
 * mActivities holds the activities of the current launch, with the first at index 0. mShownTexts
 * remembers every text printed so far, across launches.
 */
package com.gallador.mobile.topnews.mil;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallador.mobile.topnews.mil.api.bean.NewsBean;
import com.gallador.mobile.topnews.mil.ui.activity.StartLogoActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: Robolectric is the app's host. {@code mvn -q test -Dtest=LaunchApp} opens the start
 * screen (or -Dactivity=class, with string extras -Dextras=Id=5,Title=x and a VIEW uri -Ddata=;
 * -Doffline=true takes the network away), runs the main looper through the app's delays, prints
 * the visible texts and follows each activity the app starts. -Dtap=viewIdName taps that view once
 * it shows; -Dlaunches=N opens the app N times in a row, its data kept.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
	private final List<Activity> mActivities = new ArrayList<Activity>();
	/**
	 * Keys combine the view id and the text, so a view whose text changes prints again, while the
	 * same text in the same view in a later launch does not.
	 */
	private final Set<String> mShownTexts = new HashSet<String>();

	@Test
	public void launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		if (Boolean.getBoolean("offline")) {
			// With no active network info, ConnectivityManager reports no active network.
			shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		}
		Class<? extends Activity> first = Class.forName(System.getProperty("activity",
				StartLogoActivity.class.getName())).asSubclass(Activity.class);
		// All launches run in the same application, so preferences and static state stay as the
		// previous launch left them.
		int launches = Integer.getInteger("launches", 1);
		for (int n = 1; n <= launches; n++) {
			System.out.println("== launch " + n + ": " + first.getSimpleName());
			Intent intent = new Intent(app, first);
			String extras = System.getProperty("extras", "");
			// Splits at the first "=", so "Title=a=b" gives Title with value "a=b". Pieces without
			// "=" are skipped, including the single empty piece of an unset property.
			for (String pair : extras.split(",")) {
				if (pair.contains("=")) {
					intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
				}
			}
			if (System.getProperty("data") != null) {
				intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(System.getProperty("data")));
			}
			// Cleared on each launch, so index 0 is always this launch's first activity, which
			// runLooper watches.
			mActivities.clear();
			open(first, intent);
			runLooper();
			for (Activity activity : mActivities) {
				System.out.println(activity.getClass().getSimpleName() + " finished: " + activity.isFinishing());
			}
		}
	}

	private void open(Class<? extends Activity> type, Intent intent) {
		// setup runs create, start, post-create, resume and visible; the focus change then lets
		// code that reacts to window focus run.
		Activity activity = Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true).get();
		mActivities.add(activity);
	}

	/** Runs the main looper in 100 ms steps, as long as the app has work, up to 20 s. */
	private void runLooper() throws Exception {
		String tap = System.getProperty("tap");
		// Without a tap property there is nothing to tap, so tapping counts as done from the
		// start.
		boolean tapped = tap == null;
		int quietSteps = 0;
		// 200 steps of 100 ms of looper time cap the run at 20 s. The loop also ends after 30
		// steps in a row with the first activity finishing: if it finishes at step 10, the last
		// step run is 39.
		for (int step = 0; step < 200 && quietSteps < 30; step++) {
			AppTestCase.idleFor(100);
			// The real sleep gives Volley's background threads time to post answers before the
			// next idle.
			Thread.sleep(20);
			for (Activity activity : new ArrayList<Activity>(mActivities)) {
				printTexts(activity.getWindow().getDecorView());
				// The tap fires at most once per launch, on the first unfinished activity where
				// the view is shown.
				if (!tapped && !activity.isFinishing()) {
					View view = activity.findViewById(activity.getResources().getIdentifier(tap, "id", activity.getPackageName()));
					if (view != null && view.isShown()) {
						System.out.println("tap " + tap);
						view.performClick();
						tapped = true;
					}
				}
			}
			// Activities the app started are built here, so their screens and any further starts
			// run too; they are added after the first activity.
			for (Intent intent : AppTestCase.startedActivities()) {
				System.out.println("opened " + intent.getComponent().getShortClassName() + " " + describe(intent.getExtras()));
				open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
			}
			// The counter resets whenever the first activity is not finishing, so only an unbroken
			// 3 s of looper time after it finishes ends the run.
			quietSteps = mActivities.get(0).isFinishing() ? quietSteps + 1 : 0;
		}
	}

	private void printTexts(View view) {
		// Only shown, non-empty TextViews print, including Buttons and EditTexts since they extend
		// TextView. The Set's add returns false for a key already seen, which suppresses repeats.
		if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0
				&& mShownTexts.add(view.getId() + ":" + ((TextView) view).getText())) {
			System.out.println("shows \"" + ((TextView) view).getText() + "\"");
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}

	private static String describe(Bundle extras) {
		if (extras == null) {
			return "{}";
		}
		StringBuilder sb = new StringBuilder("{");
		for (String key : extras.keySet()) {
			Object value = extras.get(key);
			if (value instanceof NewsBean) {
				// NewsBean has no toString, so its title and link are printed instead of an object
				// identity.
				value = "NewsBean(title=" + ((NewsBean) value).getTitle() + ", source_url=" + ((NewsBean) value).getSource_url() + ")";
			}
			// The length check adds a separator only after the first entry, because "{" alone has
			// length 1.
			sb.append(sb.length() > 1 ? ", " : "").append(key).append('=').append(value);
		}
		return sb.append('}').toString();
	}
}
