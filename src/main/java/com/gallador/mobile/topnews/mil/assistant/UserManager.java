/*
 * Stores the signed-in user and three display settings in SharedPreferences behind one shared
 * instance. getUser caches a bean rebuilt from the stored name and token, while storeUser and
 * cancelUser write and erase those keys. Each setting is read or written straight from its own
 * key, and getUserManager swaps in the latest Activity as the preferences context.
 */
package com.gallador.mobile.topnews.mil.assistant;

import android.app.Activity;

import com.gallador.mobile.topnews.mil.api.bean.UserBean;
import com.gallador.mobile.topnews.mil.utils.SharedPreferencesHelper;

public class UserManager {
	private static UserManager mInstance = null;
	protected UserBean mUser = null;
	protected Activity mOwner = null;

	private UserManager(Activity owner) {
		mOwner = owner;
	}

	public static UserManager getUserManager(Activity owner) {
		if (mInstance == null) {
			mInstance = new UserManager(owner);
		} else {
			mInstance.mOwner = owner;
		}
		return mInstance;
	}

	public UserBean getUser() {
		// The bean is rebuilt only when nothing is cached, so values written by storeUser show up
		// here only once the cache is empty.
		if (mUser == null) {
			String name = SharedPreferencesHelper.getInstance(mOwner).getString(
					"user_name", "");
			String token = SharedPreferencesHelper.getInstance(mOwner).getString(
					"user_token", "");
			if (token != null) {
				mUser = new UserBean();
				mUser.setNickName(name);
				mUser.setToken(token);
			}
		}
		// A blank token means signed out: a stored "  " trims to length 0, so null is returned and
		// the next call rereads the preferences.
		if (mUser!=null&&mUser.getToken().trim().length()==0) {
			mUser=null;
		}
		return mUser;
	}

	public void cancelUser() {
		mUser = null;
		SharedPreferencesHelper.getInstance(mOwner).remove("user_name");
		SharedPreferencesHelper.getInstance(mOwner).remove("user_token");
	}

	public void storeUser(UserBean user) {
		SharedPreferencesHelper.getInstance(mOwner).putStringValue("user_name",
				user.getNickName());
		SharedPreferencesHelper.getInstance(mOwner).putStringValue("user_token",
				user.getToken());

	}
	
	//记录字体大小
	public int getUserSettingWordSize() {
		 // Falls back to 2 when nothing has been stored.
		 int wordSize = SharedPreferencesHelper.getInstance(mOwner).getInt("wordsizeshow",2);
		return wordSize;
	}
	
	public void setUserSettingWordSize(int wordSize) {
		SharedPreferencesHelper.getInstance(mOwner).putIntValue("wordsizeshow",wordSize);
	}
	
	
	//记录无图设置
	public boolean  getUserSettingImage() {
		// Defaults to false until setUserSettingImage stores a value; the night flag below works
		// the same way.
		boolean imageshow = SharedPreferencesHelper.getInstance(mOwner).getBoolean("imageshow",false);
		return imageshow;
	}
	
	public void setUserSettingImage(boolean mIsON) {
		SharedPreferencesHelper.getInstance(mOwner).putBooleanValue("imageshow",mIsON);
	}
	
	
	//记录夜间设置
		public boolean  getUserSettingNight() {
			boolean night = SharedPreferencesHelper.getInstance(mOwner).getBoolean("night",false);
			return night;
		}
		
		public void setUserSettingNight(boolean mIsNight) {
			SharedPreferencesHelper.getInstance(mOwner).putBooleanValue("night",mIsNight);
		}
}
