/*
 * Holds only the two-value ThemeMode enum, with no theme data.
 */
package com.gallador.mobile.topnews.mil.theme;

public class AppTheme {
	/** 日间、夜间模式 */
	public enum ThemeMode {
		DAY, NIGHT
	}
}
