/*
 * Checks that each goto method of ActivityJumpControl starts the screen named by the intent's
 * class and puts in the extras that screen reads. It also checks that the control is one shared
 * instance whose main-screen jumps finish the activity it was last given. A SettingActivity built
 * by Robolectric is the owner for every jump. The private helpers check the two extra layouts: by
 * id (isid true, newsID, title) and by bean (news, with isid false or absent).
 */
package com.gallador.mobile.topnews.mil.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.gallador.mobile.topnews.mil.AppTestCase;
import com.gallador.mobile.topnews.mil.api.bean.NewsBean;
import com.gallador.mobile.topnews.mil.api.bean.NewsDetailBean;
import com.gallador.mobile.topnews.mil.ui.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ActivityJumpControlTest extends AppTestCase {

	/**
	 * Takes the first intent from startedActivities, checks its class name against screen and
	 * returns it so the caller can check its extras.
	 */
	private static Intent next(String screen) {
		Intent intent = startedActivities().get(0);
		assertEquals(screen, classOf(intent));
		return intent;
	}

	@Test
	public void everyJumpOpensItsScreenWithItsExtras() {
		Activity owner = Robolectric.buildActivity(SettingActivity.class).setup().get();
		ActivityJumpControl jump = ActivityJumpControl.getInstance(owner);
		NewsBean news = new NewsBean();
		news.setTitle("N");

		jump.gotoLoginMobileActivity();
		next("LoginMobileActivity");
		jump.gotoLoginMianActivity();
		next("LoginMianActivity");
		jump.gotoMobileInputActivity();
		next("MobileInputActivity");
		jump.gotoMobileCodePassWordActivity();
		next("MobileCodePwdActivity");
		jump.gotoMobileCodePwdInputActivity();
		next("MobileCodePwdInputActivity");
		jump.gotoMobileFindPassWordActivity();
		next("MobileFindInputActivity");
		jump.gotoProfileDetailActivity();
		next("ProfileDetailActivity");
		jump.gotoAccountActivity();
		next("AccountSettingActivity");
		jump.gotoSettingActivity();
		next("SettingActivity");
		jump.gotoMyCollectListActivity();
		next("MyCollectListActivity");
		jump.gotoMoreAppActivity();
		next("MoreAppListActivity");
		jump.gotoNoticeList();
		next("NoticeListActivity");
		jump.gotoNoticeSystemList();
		next("NoticeSystemListActivity");
		jump.gotoSearchResult("演习");
		// The search text travels as the "keyword" string extra.
		assertEquals("演习", next("SearchResultActivity").getStringExtra("keyword"));

		// The id overloads set isid to true with newsID 4 and title "t"; the three detail screens
		// share this layout.
		jump.gotoNewsDetail(4, "t");
		assertById(next("NewsDetailActivity"));
		jump.gotoTopicDetail(4, "t");
		assertById(next("TopicDetailActivity"));
		jump.gotoVideoDetail(4, "t");
		assertById(next("VideoDetailActivity"));

		// The bean overloads set isid to false and pass the NewsBean as a Serializable extra, so
		// its title "N" can be read back.
		jump.gotoNewsDetail(news);
		assertByBean(next("NewsDetailActivity"));
		jump.gotoNewsDetailActivity(news);
		assertByBean(next("NewsDetailActivity"));
		jump.gotoTopicDetail(news);
		assertByBean(next("TopicDetailActivity"));
		jump.gotoVideoDetail(news);
		assertByBean(next("VideoDetailActivity"));
		// The detail view and ad screens take only the bean and put no isid extra at all.
		jump.gotoNewsDetailView(news);
		assertOnlyBean(next("DetailViewActivity"));
		jump.gotoAdDetail(news);
		assertOnlyBean(next("AdDetailActivity"));

		// The image pager gets FromPost true, the tapped image url and the detail bean.
		jump.gotoImagePager("http://img.example/1.png", new NewsDetailBean());
		Intent pager = next("ImagePagerFlowActivity");
		assertTrue(pager.getBooleanExtra("FromPost", false));
		assertEquals("http://img.example/1.png", pager.getStringExtra("currentImageUrl"));
		assertTrue(pager.getSerializableExtra("newsDetail") instanceof NewsDetailBean);
		// Ordinary jumps leave the owner running; only the main-screen jumps in the next test
		// finish it.
		assertFalse(owner.isFinishing());
	}

	private static void assertById(Intent intent) {
		// The default is false, so the check fails if isid is missing.
		assertTrue(intent.getBooleanExtra("isid", false));
		assertEquals(4, intent.getIntExtra("newsID", 0));
		assertEquals("t", intent.getStringExtra("title"));
	}

	private static void assertByBean(Intent intent) {
		// The default is true, so this passes only if isid is present and set to false.
		assertFalse(intent.getBooleanExtra("isid", true));
		assertEquals("N", ((NewsBean) intent.getSerializableExtra("news")).getTitle());
	}

	private static void assertOnlyBean(Intent intent) {
		// Unlike assertByBean, the extra must be absent, not merely false.
		assertFalse(intent.hasExtra("isid"));
		assertEquals("N", ((NewsBean) intent.getSerializableExtra("news")).getTitle());
	}

	@Test
	public void mainScreenJumpsFinishTheLatestOwner() {
		Activity first = Robolectric.buildActivity(SettingActivity.class).setup().get();
		Activity second = Robolectric.buildActivity(SettingActivity.class).setup().get();
		// getInstance gives the same object for either activity, yet the jump finishes second and
		// not first: the instance acts on the activity passed in last.
		assertSame(ActivityJumpControl.getInstance(first), ActivityJumpControl.getInstance(second));
		ActivityJumpControl.getInstance(second).gotoMianActivity();
		next("MainActivity");
		assertTrue(second.isFinishing());
		assertFalse(first.isFinishing());

		Activity third = Robolectric.buildActivity(SettingActivity.class).setup().get();
		// gotoNewMianActivity finishes its owner in the same way.
		ActivityJumpControl.getInstance(third).gotoNewMianActivity();
		next("NewMainActivity");
		assertTrue(third.isFinishing());
	}
}
