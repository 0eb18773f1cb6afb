/*
 * Parses each element with ReplyBean.parse, in server order. The tests page through it and expect
 * an empty list past the last page.
 */
package com.gallador.mobile.topnews.mil.api.bean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The comments or replies of an answer (MoreArtCmtList, ArtCmtReplyList) under "ReplyList".
 */
public class ReplyList {
	private ArrayList<ReplyBean> mDataList = new ArrayList<ReplyBean>();

	public ArrayList<ReplyBean> getDataList() {
		return mDataList;
	}

	public static ReplyList parse(final JSONObject obj) throws JSONException {
		ReplyList list = new ReplyList();
		// Throws JSONException when ReplyList is missing or not an array, or when an element is
		// not an object.
		JSONArray items = obj.getJSONArray("ReplyList");
		for (int i = 0; i < items.length(); i++) {
			list.mDataList.add(ReplyBean.parse(items.getJSONObject(i)));
		}
		return list;
	}
}
