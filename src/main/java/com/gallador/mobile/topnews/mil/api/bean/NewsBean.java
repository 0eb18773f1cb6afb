/*
 * Holds an article's id, title and link. parse fills all three from a list element, while ad items
 * are built through the setters and keep Id at 0.
 */
package com.gallador.mobile.topnews.mil.api.bean;

import com.gallador.mobile.topnews.mil.utils.JSONUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One article of a list, or one ad item (see GalladorADList).
 */
public class NewsBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private int Id;
	private String Title;
	private String Source_url;

	public int getId() {
		return Id;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public String getSource_url() {
		return Source_url;
	}

	public void setSource_url(String source_url) {
		Source_url = source_url;
	}

	public static NewsBean parse(final JSONObject obj) throws JSONException {
		NewsBean news = new NewsBean();
		// Missing or null fields give 0 or "". optInt reads a numeric string such as "12" as 12
		// and a non-numeric one as 0.
		news.Id = JSONUtils.getInt(obj, "Id", 0);
		news.setTitle(JSONUtils.getString(obj, "Title", ""));
		news.setSource_url(JSONUtils.getString(obj, "Source_url", ""));
		return news;
	}
}
