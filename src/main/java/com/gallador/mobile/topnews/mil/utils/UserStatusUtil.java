/*
 * Reads the account user back from the JSON that PreferenceController holds, parsing it anew on
 * every call, so each call returns a new UserBean.
 */
package com.gallador.mobile.topnews.mil.utils;

import com.gallador.mobile.topnews.mil.NewsApplication;
import com.gallador.mobile.topnews.mil.api.bean.UserBean;

import org.json.JSONException;
import org.json.JSONObject;

public class UserStatusUtil {
	/**
	 * The stored account user, or null when none is stored or it cannot be read.
	 */
	public static UserBean getUser() {
		// Needs NewsApplication.onCreate to have run, since getInstance returns null before that.
		String userStr = NewsApplication.getInstance().getPreferenceController().getAccountUserInfo();
		if (StringUtils.isEmpty(userStr)) {
			return null;
		}
		try {
			return UserBean.parse(new JSONObject(userStr));
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
}
