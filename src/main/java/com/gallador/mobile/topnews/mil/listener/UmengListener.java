/*
 * Sends a menu-click event to Umeng analytics, with the caller's map as the event's attributes.
 */
package com.gallador.mobile.topnews.mil.listener;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class UmengListener {
	public static final String EVENT_MENU_CLICK = "menu_click";

	/** 菜单点击统计 */
	public void menuClickListener(Context context, Map<String, String> map) {
		MobclickAgent.onEvent(context, EVENT_MENU_CLICK, map);
	}
}
