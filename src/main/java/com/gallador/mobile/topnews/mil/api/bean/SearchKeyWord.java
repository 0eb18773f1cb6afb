/*
 * Collects one string per channel, in answer order, into the keyword list.
 */
package com.gallador.mobile.topnews.mil.api.bean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The search keywords: the names of the channels of a ChannelList answer, which are also the
 * tags that SearchTag looks for.
 */
public class SearchKeyWord {
	private ArrayList<String> mKeyWords = new ArrayList<String>();

	public ArrayList<String> getKeyWords() {
		return mKeyWords;
	}

	public static SearchKeyWord parse(final JSONObject obj) throws JSONException {
		SearchKeyWord keyWord = new SearchKeyWord();
		JSONArray channels = obj.getJSONArray("ChannelList");
		for (int i = 0; i < channels.length(); i++) {
			// Unlike the other parsers, a channel without a Name key throws JSONException, and the
			// whole list is lost.
			keyWord.mKeyWords.add(channels.getJSONObject(i).getString("Name"));
		}
		return keyWord;
	}
}
