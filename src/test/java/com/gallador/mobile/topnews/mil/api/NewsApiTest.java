/*
 * Checks the API calls end to end. One test walks through lists, details, comments, search,
 * channels and logins in a fixed order and checks that the stored guest account stays unchanged.
 * The other collects the queued requests and adds up the time their retry policies allow. Answers
 * are compared against the server's fixed ids and texts.
 */
package com.gallador.mobile.topnews.mil.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.volley.Request;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.RetryPolicy;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.gallador.mobile.topnews.mil.AppTestCase;
import com.gallador.mobile.topnews.mil.NewsApplication;
import com.gallador.mobile.topnews.mil.api.bean.NewsBean;
import com.gallador.mobile.topnews.mil.api.bean.ReplyBean;
import com.gallador.mobile.topnews.mil.api.bean.UserBean;
import com.gallador.mobile.topnews.mil.api.bean.UserCommentBean;
import com.gallador.mobile.topnews.mil.utils.UserStatusUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BiConsumer;

import org.json.JSONObject;
import org.junit.Test;

/** Against the news server replacement, which mvn test starts. */
public class NewsApiTest extends AppTestCase {

	/**
	 * Takes a call that accepts a success listener and an error listener, starts it, and returns
	 * its answer once it has arrived.
	 */
	private static JSONObject fetch(BiConsumer<Listener<JSONObject>, ErrorListener> request) throws Exception {
		AtomicReference<Object> answer = new AtomicReference<Object>();
		// Both listeners write the same reference, so an error also ends the wait, and the
		// assertion below then fails with the VolleyError's text.
		request.accept(answer::set, answer::set);
		waitFor(() -> answer.get() != null);
		assertTrue(String.valueOf(answer.get()), answer.get() instanceof JSONObject);
		return (JSONObject) answer.get();
	}

	/**
	 * Keeps the list order, so asserting on the ids also checks the server's ordering.
	 */
	private static List<Integer> ids(List<NewsBean> news) {
		List<Integer> ids = new ArrayList<Integer>();
		for (NewsBean bean : news) {
			ids.add(bean.getId());
		}
		return ids;
	}

	@Test
	public void requestsReachTheServerAndCarryTheGuestToken() throws Exception {
		// A fresh application has no stored account, so the first requests go out without a guest
		// token.
		assertEquals(null, UserStatusUtil.getUser());
		JSONObject list = fetch((l, e) -> NewsApi.getNewsBeanList(2, 0, "", l, e));
		assertEquals(Arrays.asList(103, 104), ids(NewsApi.getNewsBeanList(list).getDataList()));
		// The test never calls Login itself; the guest account is stored asynchronously, so the
		// test polls until it appears.
		waitFor(() -> UserStatusUtil.getUser() != null);
		UserBean guest = UserStatusUtil.getUser();
		assertTrue(guest.getToken().length() > 0);
		// The action report carries the stored token, and the answer's UserId has to match the
		// stored guest's id.
		assertEquals(guest.getId(), fetch((l, e) -> UserApi.UserAction(1, l, e)).getInt("UserId"));

		// The server turns video off, the opposite of Client_cfg's default, so this proves the
		// value was actually read.
		assertFalse(NewsApi.getClientConfig(fetch(NewsApi::getClientConfig).getJSONObject("client_cfg")).isVideoOnOff());
		assertEquals(Arrays.asList(101, 103), ids(NewsApi.getNewsBeanList(fetch((l, e) -> NewsApi.getEssenceList(0, 0, "", l, e))).getDataList()));
		assertEquals("新型运输机完成首飞", NewsApi.getNewsDetail(fetch((l, e) -> NewsApi.getNewsDetail(103, l, e))).getTitle());
		// An essence detail request for 102 answers ok "false", while the one for 103 returns a
		// parseable article.
		assertEquals("false", fetch((l, e) -> NewsApi.getEssenceDetail(102, l, e)).getString("ok"));
		assertEquals(103, NewsApi.getNewsDetail(fetch((l, e) -> NewsApi.getEssenceDetail(103, l, e))).getId());
		List<ReplyBean> comments = NewsApi.getNewsReplyList(fetch((l, e) -> NewsApi.getNewsReplyList(101, 1, l, e))).getDataList();
		assertEquals(2, comments.size());
		// Page 2 of article 101's comments is empty, so paging past the end yields an empty list
		// rather than an error.
		assertEquals(0, NewsApi.getNewsReplyList(fetch((l, e) -> NewsApi.getNewsReplyList(101, 2, l, e))).getDataList().size());
		assertEquals(Arrays.asList(101, 104), ids(NewsApi.getNewsBeanList(fetch((l, e) -> NewsApi.getSearchResult("演习", 1, l, e))).getDataList()));
		assertEquals(Arrays.asList("要闻", "装备", "历史"), NewsApi.getKeywordsList(fetch(NewsApi::getChannelList)).getKeyWords());

		UserCommentBean comment = UserCommentBean.parse(fetch((l, e) -> NewsApi.getCommentDetail(503, l, e)));
		assertEquals("同感。", comment.getReply().getContent());
		assertEquals(101, comment.getNews().getId());
		ReplyBean reply = NewsApi.getNewsReplyList(fetch((l, e) -> NewsApi.getCommentReplyList(501, 1, l, e))).getDataList().get(0);
		assertEquals(503, reply.getId());

		UserBean platform = UserBean.parse(fetch((l, e) -> NewsApi.PlatformLogin(1, "qq-77", "pt", "Bob Li", "http://i.example/b.png", l, e)));
		assertEquals("Bob Li", platform.getNickName());
		// A second login with the same platform and id but a different nickname must return the
		// same user id.
		assertEquals(platform.getId(), UserBean.parse(fetch((l, e) -> NewsApi.PlatformLogin(1, "qq-77", "pt", "Bob", "", l, e))).getId());
		assertTrue(fetch((l, e) -> NewsApi.checkMobileUsed("13800000001", l, e)).getBoolean("Exist"));
		assertFalse(fetch((l, e) -> NewsApi.checkMobileUsed("13900000000", l, e)).getBoolean("Exist"));
		// Platform logins hand their users to the caller only; the stored guest token and JSON
		// stay exactly as the guest login saved them.
		assertEquals(guest.getToken(), UserStatusUtil.getUser().getToken());
		assertEquals(NewsApplication.getInstance().getPreferenceController().getAccountUserInfo(), guest.toJson().toString());
	}

	@Test
	public void timedOutListAndLoginRequestsGiveUpWithinTwoMinutes() throws Exception {
		NewsApi.getNewsBeanList(2, 0, "", r -> {}, e -> {});
		NewsApi.getEssenceList(0, 0, "", r -> {}, e -> {});
		NewsApi.PlatformLogin(1, "wx-8", "pt", "Ann", "", r -> {}, e -> {});
		List<Request<?>> queued = new ArrayList<Request<?>>();
		// answers are delivered on the main looper, which is not run, so the requests are still queued here
		NewsApplication.getInstance().getDataController().getRequestQueue().cancelAll(r -> {
			if (r.getUrl().contains("api.newsfeed")) {
				queued.add(r);
			}
			return false;
		});
		assertEquals(3, queued.size());
		for (Request<?> request : queued) {
			RetryPolicy policy = request.getRetryPolicy();
			long waited = 0;
			try {
				for (;;) {
					// Adds up each attempt's timeout until the policy gives up by throwing. With
					// Volley's default policy (2500 ms, one retry, backoff 1) that is 2500 + 5000
					// = 7500 ms.
					waited += policy.getCurrentTimeout();
					policy.retry(new TimeoutError());
				}
			} catch (VolleyError giveUp) {
				assertTrue(request.getUrl() + " waits " + waited + " ms", waited <= 120000);
			}
		}
	}
}
