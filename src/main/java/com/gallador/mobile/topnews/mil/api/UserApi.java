/*
 * Sends the two user requests through the app's shared Volley queue. Login fetches a guest account
 * and stores it as JSON through PreferenceController. UserAction reports an action with the token
 * of whatever account UserStatusUtil reads back from there. Until a Login answer has been stored,
 * UserAction therefore sends an empty token.
 */
package com.gallador.mobile.topnews.mil.api;

import com.android.volley.Request.Method;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.gallador.mobile.topnews.mil.NewsApplication;
import com.gallador.mobile.topnews.mil.api.bean.UserBean;
import com.gallador.mobile.topnews.mil.utils.JSONUtils;
import com.gallador.mobile.topnews.mil.utils.UserStatusUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class UserApi {

	/**
	 * 为本机获取一个游客账号，并保存为账号用户信息，之后的请求都带上它的 token
	 */
	public static void Login(final NewsApplication app) {
		// The query is appended straight after the constant, with no "?" added here, unlike the
		// UserAction URL.
		String url = ApiConfig.API_URL_GET_USER + "market=" + NewsApplication.sMarketName
				+ "&v=" + NewsApplication.sVersionName;
		JsonObjectRequest request = new JsonObjectRequest(Method.GET, url, null,
				new Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						// The account is stored only when "ok" is the string "true", or boolean
						// true, which optString turns into "true"; any other answer is dropped.
						if (JSONUtils.getString(response, "ok", "").equals("true")) {
							try {
								UserBean user = UserBean.parse(response);
								app.getPreferenceController().saveAccountUserInfo(user.toJson().toString());
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}
				}, new ErrorListener() {
					// Errors are dropped, so a failed login leaves no stored account and
					// UserStatusUtil.getUser keeps returning null.
					@Override
					public void onErrorResponse(VolleyError error) {
					}
				});
		// With caching off, Volley neither answers this from its cache nor stores the answer, so
		// each call reaches the server.
		request.setShouldCache(false);
		app.getDataController().getRequestQueue().add(request);
	}

	/**
	 * 用户行为上报
	 * @param type 行为类型（1：启动）
	 */
	public static void UserAction(int type, Listener<JSONObject> listener, ErrorListener errorListener) {
		// With no stored account, or one without a token, the request goes out with an empty token
		// value.
		String token = "";
		UserBean mUser = UserStatusUtil.getUser();
		if (mUser != null && mUser.getToken() != null) {
			token = mUser.getToken();
		}
		String url = ApiConfig.API_URL_USER_ACTION + "?type=" + type + "&token=" + token
				+ "&v=" + NewsApplication.sVersionName;
		JsonObjectRequest request = new JsonObjectRequest(Method.GET, url, null, listener, errorListener);
		request.setShouldCache(false);
		NewsApplication.getInstance().getDataController().getRequestQueue().add(request);
	}
}
