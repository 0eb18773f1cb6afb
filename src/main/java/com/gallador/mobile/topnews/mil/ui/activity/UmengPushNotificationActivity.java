/*
 * Handles notification and link launches. It always starts MainActivity first, then opens one
 * target page on top of it and finishes. A VIEW intent opens a news detail from the link's id
 * query parameter. Otherwise the Id and ContentType extras must both be positive ints, and
 * ContentType selects a topic, news or ad detail page. Any other input just leaves MainActivity
 * showing.
 */
package com.gallador.mobile.topnews.mil.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.gallador.mobile.topnews.mil.R;
import com.gallador.mobile.topnews.mil.api.bean.NewsBean;
import com.gallador.mobile.topnews.mil.assistant.ActivityJumpControl;
import com.gallador.mobile.topnews.mil.config.NewsType;
import com.gallador.mobile.topnews.mil.ui.BaseActivity;

/**
 * 推送打开页面（用于打开定向页面）
 */
public class UmengPushNotificationActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pushnotice);
		// 获取推送传入的值
		Bundle bun = this.getIntent().getExtras();

		Intent intent = new Intent(UmengPushNotificationActivity.this, MainActivity.class);

		startActivity(intent);
		Intent i_getvalue = getIntent();
		String action = i_getvalue.getAction();
		// For link launches, a missing or non-numeric id becomes 0 through toInt, so no detail
		// page opens.
		if (Intent.ACTION_VIEW.equals(action)) {
			Uri uri = i_getvalue.getData();
			if (uri != null) {
				String sid = uri.getQueryParameter("id");
				int id = toInt(sid);
				String title = "";
				if (id > 0) {
					ActivityJumpControl.getInstance(UmengPushNotificationActivity.this).gotoNewsDetail(id, title);
				}

			}
			finish();
		} else if (bun != null) {
			String sid = bun.getString("Id");
			String title = bun.getString("Title");
			String stype = bun.getString("ContentType");
			int id = toInt(sid);
			int type = toInt(stype);
			if (id > 0 && type > 0) {

				if (id > 0) {
					// Topic and Thread both open the topic detail; AD builds a NewsBean from the
					// url extra; any other type opens nothing.
					switch (type) {

					case NewsType.Topic:
						ActivityJumpControl.getInstance(UmengPushNotificationActivity.this).gotoTopicDetail(id, title);
						break;
					case NewsType.News:
						ActivityJumpControl.getInstance(UmengPushNotificationActivity.this).gotoNewsDetail(id, title);
						break;
					case NewsType.Thread:
						ActivityJumpControl.getInstance(UmengPushNotificationActivity.this).gotoTopicDetail(id, title);
						break;
					case NewsType.AD:
						NewsBean news = new NewsBean();
						news.setSource_url(bun.getString("url"));
						news.setTitle(title);
						ActivityJumpControl.getInstance(UmengPushNotificationActivity.this).gotoAdDetail(news);
						break;
					default:
						break;
					}

				}

				finish();
			} else {
				finish();
			}

		} else {
			finish();
		}

	}

	/** 推送传入的数字；缺失或不是数字时为 0，不打开定向页面 */
	private static int toInt(String value) {
		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	@Override
	protected String getPageName() {
		return "UmengPushNotificationActivity";
	}

}
