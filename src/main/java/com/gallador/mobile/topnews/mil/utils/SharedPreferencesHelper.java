/*
 * Stores simple values in the "news_user" preferences file, which is separate from
 * PreferenceController's "news_settings", through one shared instance. Each accessor opens the
 * file through whatever Context was handed to getInstance last, and every write uses apply.
 */
package com.gallador.mobile.topnews.mil.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Uses the same shared-instance pattern as UserManager: the preferences are reached through the
 * Context from the latest getInstance call.
 */
public class SharedPreferencesHelper {
	private static final String PREFS_NAME = "news_user";
	private static SharedPreferencesHelper mInstance = null;
	private Context mContext;

	private SharedPreferencesHelper(Context context) {
		mContext = context;
	}

	public static SharedPreferencesHelper getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new SharedPreferencesHelper(context);
		} else {
			// Every call replaces the context, so the instance uses the most recent caller's
			// Context until the next call.
			mInstance.mContext = context;
		}
		return mInstance;
	}

	/**
	 * Looked up on every access rather than kept, so the current mContext is always the one used.
	 * The framework returns the same object for the same file name.
	 */
	private SharedPreferences prefs() {
		return mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public String getString(String key, String defValue) {
		return prefs().getString(key, defValue);
	}

	public void putStringValue(String key, String value) {
		prefs().edit().putString(key, value).apply();
	}

	public int getInt(String key, int defValue) {
		return prefs().getInt(key, defValue);
	}

	public void putIntValue(String key, int value) {
		prefs().edit().putInt(key, value).apply();
	}

	public boolean getBoolean(String key, boolean defValue) {
		return prefs().getBoolean(key, defValue);
	}

	public void putBooleanValue(String key, boolean value) {
		prefs().edit().putBoolean(key, value).apply();
	}

	public void remove(String key) {
		prefs().edit().remove(key).apply();
	}
}
