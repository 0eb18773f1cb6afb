/*
 * Creates a Volley request queue bound to the application and passes it to a NewsApi, exposing the
 * same queue through getRequestQueue so other code can add requests to it.
 */
package com.gallador.mobile.topnews.mil.controller;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.gallador.mobile.topnews.mil.NewsApplication;
import com.gallador.mobile.topnews.mil.api.NewsApi;

public class DataController {
	private NewsApplication mApp;
	private NewsApi mNewsApi;

	private RequestQueue mQueue;

	public DataController(NewsApplication app) {
		mApp = app;
		if (mQueue == null) {
			mQueue = Volley.newRequestQueue(mApp);
		}
		mNewsApi = new NewsApi(mQueue);
	}

	public RequestQueue getRequestQueue() {
		return mQueue;
	}
}
