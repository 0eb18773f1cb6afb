/*
 * Parses each array element with NewsBean.parse, keeping the server's order, which the tests check
 * by comparing id lists.
 */
package com.gallador.mobile.topnews.mil.api.bean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The articles of a list answer (List/, EssenceArticleList/, SearchTag) under "NewsList".
 */
public class NewsBeanList {
	private ArrayList<NewsBean> mDataList = new ArrayList<NewsBean>();

	public ArrayList<NewsBean> getDataList() {
		return mDataList;
	}

	public static NewsBeanList parse(final JSONObject obj) throws JSONException {
		NewsBeanList list = new NewsBeanList();
		// A missing or non-array NewsList throws JSONException, as does a non-object element; an
		// empty array gives an empty list.
		JSONArray items = obj.getJSONArray("NewsList");
		for (int i = 0; i < items.length(); i++) {
			list.mDataList.add(NewsBean.parse(items.getJSONObject(i)));
		}
		return list;
	}
}
