/*
 * Holds a comment's id and text. The fields have only getters, so parse is the only way to fill
 * them.
 */
package com.gallador.mobile.topnews.mil.api.bean;

import com.gallador.mobile.topnews.mil.utils.JSONUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One comment or reply.
 */
public class ReplyBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private int Id;
	private String Content;

	public int getId() {
		return Id;
	}

	public String getContent() {
		return Content;
	}

	public static ReplyBean parse(final JSONObject obj) throws JSONException {
		ReplyBean reply = new ReplyBean();
		// Missing or null fields give 0 and "", so a malformed element still yields a bean instead
		// of aborting the list.
		reply.Id = JSONUtils.getInt(obj, "Id", 0);
		reply.Content = JSONUtils.getString(obj, "Content", "");
		return reply;
	}
}
