/*
 * Pairs one reply with the article it belongs to, built from a JSON object that nests them under
 * "commentInfo" and "simpleArticleInfo".
 */
package com.gallador.mobile.topnews.mil.api.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class UserCommentBean implements Serializable {
  private static final long serialVersionUID = -5520711314460703830L;
  private ReplyBean mReply;
  private NewsBean mNews;

public ReplyBean getReply() {
	return mReply;
}
public void setReply(ReplyBean mReply) {
	this.mReply = mReply;
}
public NewsBean getNews() {
	return mNews;
}
public void setNews(NewsBean mNews) {
	this.mNews = mNews;
}


  public static UserCommentBean parse(final JSONObject obj)
	throws JSONException {
	UserCommentBean msg = new UserCommentBean();
	// getJSONObject throws JSONException if either key is missing or not an object, so no
	// half-filled bean is returned.
	msg.setReply(ReplyBean.parse(obj.getJSONObject("commentInfo")));
	msg.setNews(NewsBean.parse(obj.getJSONObject("simpleArticleInfo")));
	return msg;
}
}
