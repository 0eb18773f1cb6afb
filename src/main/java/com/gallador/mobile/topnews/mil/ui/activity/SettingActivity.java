/*
 * Only supplies "SettingActivity" as the page name BaseActivity reports to analytics.
 */
package com.gallador.mobile.topnews.mil.ui.activity;

import com.gallador.mobile.topnews.mil.ui.BaseActivity;

public class SettingActivity extends BaseActivity {

	@Override
	protected String getPageName() {
		return "SettingActivity";
	}
}
