/*
 * Subclasses only supply a page name. An override of onResume or onPause must call super, or the
 * page start or end report is lost and the reports no longer pair up.
 */
package com.gallador.mobile.topnews.mil.ui;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;

/**
 * Reports each screen to Umeng analytics under its page name.
 */
public abstract class BaseActivity extends Activity {

	protected abstract String getPageName();

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(getPageName());
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getPageName());
		MobclickAgent.onPause(this);
	}
}
