/*
 * Checks how UmengPushNotificationActivity routes a push. It always opens MainActivity and
 * finishes, and it adds a second screen when the intent names content. A view uri with an id query
 * opens the news detail, and the ContentType extra picks the topic, news or ad screen.
 */
package com.gallador.mobile.topnews.mil.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.gallador.mobile.topnews.mil.AppTestCase;
import com.gallador.mobile.topnews.mil.api.bean.NewsBean;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class UmengPushNotificationActivityTest extends AppTestCase {

	/**
	 * Builds the activity, checks that it finished and that MainActivity came first, and returns
	 * every started intent so the caller can check the second one.
	 */
	private static List<Intent> push(Intent intent) {
		Activity activity = Robolectric.buildActivity(UmengPushNotificationActivity.class, intent).setup().get();
		assertTrue(activity.isFinishing());
		List<Intent> started = startedActivities();
		assertEquals("MainActivity", classOf(started.get(0)));
		return started;
	}

	private static List<Intent> push(String id, String type) {
		// Id and ContentType go in as strings, as in a push payload; url is used by the ad case.
		return push(new Intent().putExtra("Id", id).putExtra("Title", "T").putExtra("ContentType", type).putExtra("url", "http://ad.example/7"));
	}

	@Test
	public void viewUriOpensNewsDetail() {
		// The id query parameter 9 becomes newsID, with isid true.
		Intent detail = push(new Intent(Intent.ACTION_VIEW, Uri.parse("http://news.example/detail?id=9"))).get(1);
		assertEquals("NewsDetailActivity", classOf(detail));
		assertTrue(detail.getBooleanExtra("isid", false));
		assertEquals(9, detail.getIntExtra("newsID", 0));
		// no id: only the main screen
		assertEquals(1, push(new Intent(Intent.ACTION_VIEW, Uri.parse("http://news.example/detail"))).size());
	}

	@Test
	public void contentTypeChoosesTheScreen() {
		// ContentType 10 and 22 both go to the topic screen, and 11 goes to the news screen.
		String[][] cases = { { "10", "TopicDetailActivity" }, { "22", "TopicDetailActivity" }, { "11", "NewsDetailActivity" } };
		for (String[] c : cases) {
			Intent target = push("7", c[0]).get(1);
			assertEquals(c[1], classOf(target));
			assertEquals(7, target.getIntExtra("newsID", 0));
			assertEquals("T", target.getStringExtra("title"));
		}
		// ContentType 100 opens the ad screen with url as Source_url and Title as title.
		NewsBean ad = (NewsBean) push("7", "100").get(1).getSerializableExtra("news");
		assertEquals("http://ad.example/7", ad.getSource_url());
		assertEquals("T", ad.getTitle());
		// An unknown type 12, an id of 0 or no Id at all open only the main screen.
		assertEquals(1, push("7", "12").size());
		assertEquals(1, push("0", "11").size());
		assertEquals(1, push(new Intent().putExtra("Title", "T")).size());
	}
}
