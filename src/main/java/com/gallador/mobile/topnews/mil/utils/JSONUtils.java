/*
 * Each getter checks for a null object first, so callers can pass an absent nested object straight
 * in.
 */
package com.gallador.mobile.topnews.mil.utils;

import org.json.JSONObject;

/**
 * Reads the value under a key, or the given default when the object is null or the key is
 * missing or null.
 */
public class JSONUtils {
	public static int getInt(JSONObject obj, String key, int defaultValue) {
		if (obj == null || obj.isNull(key)) {
			return defaultValue;
		}
		// optInt coerces numbers and numeric strings, so 3.7 gives 3 and "12" gives 12; other
		// strings give the default.
		return obj.optInt(key, defaultValue);
	}

	public static String getString(JSONObject obj, String key, String defaultValue) {
		if (obj == null || obj.isNull(key)) {
			return defaultValue;
		}
		// Non-string values are turned into text, so the number 5 gives "5".
		return obj.optString(key, defaultValue);
	}

	public static JSONObject getJSONObject(JSONObject obj, String key, JSONObject defaultValue) {
		if (obj == null) {
			return defaultValue;
		}
		// optJSONObject returns null for a missing key, a JSON null or a non-object value, so all
		// three give the default.
		JSONObject value = obj.optJSONObject(key);
		return value == null ? defaultValue : value;
	}
}
