/*
 * Null-or-empty checks; a whitespace-only string counts as not empty.
 */
package com.gallador.mobile.topnews.mil.utils;

public class StringUtils {
	/** null 或长度为 0 */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	public static boolean isNotEmpty(String str) {
		return !isEmpty(str);
	}
}
