/*
 * Integer codes for where a news item comes from: thread 1, news 2, video 3.
 */
package com.gallador.mobile.topnews.mil.config;

public class NewsSourceType {
	public static final int Thread = 1;
	public static final int News = 2;
	public static final int Video = 3;
}
