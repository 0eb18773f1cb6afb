/*
 * Robolectric tests of how the API beans read and write server JSON. A user survives a parse,
 * serialize and parse round trip, and a comment without its article part fails to parse. The
 * client config and the ad list read the server's keys, and the config falls back to its default
 * when a key is absent.
 */
package com.gallador.mobile.topnews.mil.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.gallador.mobile.topnews.mil.api.adbean.GalladorADList;
import com.gallador.mobile.topnews.mil.api.bean.Client_cfg;
import com.gallador.mobile.topnews.mil.api.bean.NewsBean;
import com.gallador.mobile.topnews.mil.api.bean.UserBean;
import com.gallador.mobile.topnews.mil.api.bean.UserCommentBean;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParsingTest {

	@Test
	public void userBeanRoundTripsThroughJson() throws Exception {
		JSONObject json = new JSONObject("{\"ok\":\"true\",\"Id\":7,\"Token\":\"t-7\",\"TokenType\":\"guest\",\"Nickname\":\"游客7\","
				+ "\"HeaderIcon\":\"h\",\"Signature\":\"s\",\"SubscribeCount\":1,\"AttentionCount\":2,\"FansCount\":3,\"Status\":1}");
		UserBean user = UserBean.parse(json);
		assertEquals("游客7", user.getNickName());
		// toJson does not write the "ok" flag back, so it is removed from the input before the
		// round trip is compared with it.
		json.remove("ok");
		assertEquals(json.toString(), UserBean.parse(user.toJson()).toJson().toString());
		// A missing Token parses to an empty string, not null.
		assertEquals("", UserBean.parse(new JSONObject()).getToken());
		UserBean blank = new UserBean();
		assertFalse("a null field is left out", blank.toJson().has("Nickname"));
	}

	@Test
	public void userCommentNeedsBothParts() throws Exception {
		try {
			// Parsing must throw JSONException when simpleArticleInfo is absent; reaching fail
			// means the missing part was ignored.
			UserCommentBean.parse(new JSONObject("{\"commentInfo\":{\"Id\":1,\"Content\":\"c\"}}"));
			fail("no simpleArticleInfo");
		} catch (JSONException expected) {
		}
	}

	@Test
	public void clientConfigAndAdsReadTheServersKeys() throws Exception {
		// With no VideoOnOff key the switch defaults to on; only the string "false" in the next
		// line turns it off.
		assertTrue(Client_cfg.parse(new JSONObject()).isVideoOnOff());
		assertFalse(Client_cfg.parse(new JSONObject("{\"VideoOnOff\":\"false\"}")).isVideoOnOff());
		// The ad's EventData is mapped to the NewsBean's Source_url, and its Title to the title.
		NewsBean ad = GalladorADList.parse(new JSONObject("{\"ok\":\"true\",\"adContent_list\":[{\"Id\":901,\"Title\":\"户外\","
				+ "\"EventData\":\"http://ads.example/o\",\"Images\":[\"http://img.example/1.png\"]}]}")).getDataList().get(0);
		assertEquals("户外", ad.getTitle());
		assertEquals("http://ads.example/o", ad.getSource_url());
	}
}
