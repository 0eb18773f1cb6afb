/*
 * Integer codes for how a news item is shown: native views 1, WebView 2.
 */
package com.gallador.mobile.topnews.mil.config;

public class NewsViewType {
	public static final int Platform = 1; // 原生
	public static final int WebView = 2;  //  webview
}
