/*
 * Turns an ad list answer into NewsBean items, one per array element and in answer order, so that
 * ads can go where article lists are handled. The beans get no Id, so getId returns 0 for every
 * ad.
 */
package com.gallador.mobile.topnews.mil.api.adbean;

import com.gallador.mobile.topnews.mil.api.bean.NewsBean;
import com.gallador.mobile.topnews.mil.utils.JSONUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ads of a Merlin*AdList answer, under "adContent_list". Each ad becomes a NewsBean with its
 * Title and, as source_url, its EventData (the page the ad opens).
 */
public class GalladorADList {
	private ArrayList<NewsBean> mDataList = new ArrayList<NewsBean>();

	public ArrayList<NewsBean> getDataList() {
		return mDataList;
	}

	public static GalladorADList parse(final JSONObject obj) throws JSONException {
		GalladorADList list = new GalladorADList();
		// A missing or non-array key throws JSONException, and an empty array gives an empty list.
		// A missing Title or EventData becomes "".
		JSONArray ads = obj.getJSONArray("adContent_list");
		for (int i = 0; i < ads.length(); i++) {
			JSONObject ad = ads.getJSONObject(i);
			NewsBean news = new NewsBean();
			news.setTitle(JSONUtils.getString(ad, "Title", ""));
			news.setSource_url(JSONUtils.getString(ad, "EventData", ""));
			list.mDataList.add(news);
		}
		return list;
	}
}
