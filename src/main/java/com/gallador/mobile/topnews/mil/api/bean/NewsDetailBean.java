/*
 * Holds the id, title and content of one article, read from a nested object rather than from the
 * answer's top level. The fields have only getters, so parse is the only way to fill them.
 */
package com.gallador.mobile.topnews.mil.api.bean;

import com.gallador.mobile.topnews.mil.utils.JSONUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One article with its content, from the "Article" of a Detailed or EssenceDetailed answer.
 */
public class NewsDetailBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private int Id;
	private String Title;
	private String Content;

	public int getId() {
		return Id;
	}

	public String getTitle() {
		return Title;
	}

	public String getContent() {
		return Content;
	}

	public static NewsDetailBean parse(final JSONObject obj) throws JSONException {
		// A missing Article throws JSONException, while missing fields inside it default to 0 or
		// "".
		JSONObject article = obj.getJSONObject("Article");
		NewsDetailBean detail = new NewsDetailBean();
		detail.Id = JSONUtils.getInt(article, "Id", 0);
		detail.Title = JSONUtils.getString(article, "Title", "");
		detail.Content = JSONUtils.getString(article, "Content", "");
		return detail;
	}
}
