/*
 * Wraps the "news_settings" preferences file. It holds the splash ad content with its fetch time,
 * a first-decoder flag, a list-play flag and the stored account JSON. Writes use apply, so a
 * following read sees the new value at once, while the disk write happens in the background.
 */
package com.gallador.mobile.topnews.mil.controller;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in SharedPreferences.
 */
public class PreferenceController {
	/** 闪屏广告内容的有效期：一小时 */
	public static final long SPLASH_AD_UPDATE_INTERVAL = 60 * 60 * 1000L;

	private SharedPreferences mPrefs;

	public PreferenceController(Context context) {
		mPrefs = context.getSharedPreferences("news_settings", Context.MODE_PRIVATE);
	}

	/** 从未获取过闪屏广告，或上次获取已过期 */
	public boolean isGalladorSplashADDataNeedUpdate() {
		long last = mPrefs.getLong("gallador_splash_ad_time", 0);
		// The default 0 gives a huge difference, so the first check is true. With the one-hour
		// interval, a time saved at 3,600,000 counts as stale from 7,200,001 on. A stored time
		// ahead of the clock gives a negative difference, so false.
		return System.currentTimeMillis() - last > SPLASH_AD_UPDATE_INTERVAL;
	}

	public void saveGalladorSplashAdContent(String content) {
		// Saving content does not touch the fetch time; saveGalladorSplashAdLastUpdateTime must be
		// called as well, or the data keeps counting as stale.
		mPrefs.edit().putString("gallador_splash_ad_content", content).apply();
	}

	public String getGalladorSplashAdContent() {
		return mPrefs.getString("gallador_splash_ad_content", "");
	}

	public void saveGalladorSplashAdLastUpdateTime() {
		mPrefs.edit().putLong("gallador_splash_ad_time", System.currentTimeMillis()).apply();
	}

	public boolean isFirstDecoder() {
		// Stays true until setFirstDecoder(false) has been written.
		return mPrefs.getBoolean("first_decoder", true);
	}

	public void setFirstDecoder(boolean first) {
		mPrefs.edit().putBoolean("first_decoder", first).apply();
	}

	public void setIsListPlay(boolean listPlay) {
		mPrefs.edit().putBoolean("list_play", listPlay).apply();
	}

	/** 账号用户信息（UserBean 的 JSON），没有时为 "" */
	public String getAccountUserInfo() {
		// UserStatusUtil treats the "" default as no stored user.
		return mPrefs.getString("account_user_info", "");
	}

	public void saveAccountUserInfo(String userInfo) {
		mPrefs.edit().putString("account_user_info", userInfo).apply();
	}
}
