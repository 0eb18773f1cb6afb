/*
 * Static helpers that ask the news backend for client config, article lists, details, comments,
 * search results, channels, third-party login and mobile-number checks. Each one builds a GET URL
 * by string concatenation and adds a Volley JsonObjectRequest to the application-wide queue
 * reached through NewsApplication. Results arrive later on the caller's Listener or ErrorListener.
 * The same-named overloads that take a JSONObject turn such a response into a bean by delegating
 * to that bean's parse method. Most requests read the current user's token from UserStatusUtil and
 * send an empty token when there is none, while caching and retry settings differ from endpoint to
 * endpoint.
 */
package com.gallador.mobile.topnews.mil.api;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.JsonObjectRequest;
import com.gallador.mobile.topnews.mil.NewsApplication;
import com.gallador.mobile.topnews.mil.api.bean.Client_cfg;
import com.gallador.mobile.topnews.mil.api.bean.NewsBeanList;
import com.gallador.mobile.topnews.mil.api.bean.NewsDetailBean;
import com.gallador.mobile.topnews.mil.api.bean.ReplyList;
import com.gallador.mobile.topnews.mil.api.bean.SearchKeyWord;
import com.gallador.mobile.topnews.mil.api.bean.UserBean;
import com.gallador.mobile.topnews.mil.utils.UserStatusUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsApi {
	RequestQueue mQueue;
	public NewsApi(RequestQueue queue) {
		mQueue = queue;
	}
	
	/**
	 * 获取客户端配置信息
	 * @param clientConfig_listener
	 * @param errorListener
	 */
	public static void getClientConfig(Listener<JSONObject> clientConfig_listener,
			ErrorListener errorListener) {
		// No token or version is sent for the config check, and the trailing '?' leaves the query
		// empty; Volley's default cache and retry settings apply.
		String url = "http://v1.api.newsfeed.example/ttapi/CheckClientCfg?";
		JsonObjectRequest request = new JsonObjectRequest(
				Method.GET, url, null, clientConfig_listener, errorListener);
		// Enqueuing is asynchronous, so this returns at once and the listener fires later with the
		// JSONObject, or errorListener fires on failure.
		NewsApplication.getInstance().getDataController().getRequestQueue().add(request);
	}
	
	
	
	/**
     *根据频道id，列表模式，时间戳获取新闻列表
     *@param channelID 频道ID
     *@param type 新闻列表浏览方式
     *@param timestamp 时间戳
     *@param newsbeanlist_listener
     *@param errorListener
     */
	public static void getNewsBeanList(int channelID, int type, String timestamp,
			Listener<JSONObject> newsbeanlist_listener, ErrorListener errorListener) {
		// The token stays empty when no user or no token is stored, so the URL then carries
		// 'token=' with nothing after it.
		String token = "";
		UserBean mUser = UserStatusUtil.getUser();
		if (mUser != null && mUser.getToken() != null) {
			token = mUser.getToken();
		} else {
			// Login is started here, but this request does not wait for it, and the URL below is
			// still built with the empty token.
			UserApi.Login(NewsApplication.getInstance());
		}
		
		// Values are concatenated without URL encoding, so timestamp, market and version must
		// already be query-safe; e.g. channelID 3, type 1, timestamp "0" and no user give
		// 'List/?token=&channelId=3&type=1&timestamp=0&market=...&v=...'.
		String url = "http://v1.api.newsfeed.example/ttapi/List/?token=" + token +"&channelId=" + channelID + "&type=" + type 
				+ "&timestamp=" + timestamp + "&market=" + NewsApplication.sMarketName
				+ "&v=" + NewsApplication.sVersionName;
		JsonObjectRequest request = new JsonObjectRequest(Method.GET, url,
				null, newsbeanlist_listener, errorListener);
		// Caching is off, so a refresh always reaches the server instead of replaying a stored
		// list.
		request.setShouldCache(false);
		// A 5000 ms timeout with multiplier 0 keeps every attempt at 5 s, and 6 retries mean up to
		// 7 attempts, about 35 s before errorListener runs.
		request.setRetryPolicy(new DefaultRetryPolicy(5000, 6, 0f));
		NewsApplication.getInstance().getDataController().getRequestQueue().add(request);
	}
	/**
	 * 获取精华列表
	 * @param channelID
	 * @param type
	 * @param timestamp
	 * @param newsbeanlist_listener
	 * @param errorListener
	 */
	public static void getEssenceList(int channelID, int type, String timestamp,
			Listener<JSONObject> newsbeanlist_listener, ErrorListener errorListener) {
		String token = "";
		UserBean mUser = UserStatusUtil.getUser();
		if (mUser != null && mUser.getToken() != null) {
			token = mUser.getToken();
		} else {
			// As in getNewsBeanList, login is triggered without waiting, and this request goes out
			// with the empty token.
			UserApi.Login(NewsApplication.getInstance());
		}
		
		String url = "http://v1.api.newsfeed.example/ttapi/EssenceArticleList/?token=" + token
				+ "&v=" + NewsApplication.sVersionName;
		JsonObjectRequest request = new JsonObjectRequest(Method.GET, url,
				null, newsbeanlist_listener, errorListener);
		request.setShouldCache(false);
		request.setRetryPolicy(new DefaultRetryPolicy(5000, 6, 0f));
		NewsApplication.getInstance().getDataController().getRequestQueue().add(request);
	}
	
	
	/**
     *根据新闻ID获取新闻详情
	 * @param newsDetail_listener
	 * @param errorListener
     */
	public static void getNewsDetail(int newsID, Listener<JSONObject> newsDetail_listener, ErrorListener errorListener) {
		String token = "";
		UserBean mUser = UserStatusUtil.getUser();
		// Unlike the list methods, a missing token here does not start a login, so the detail is
		// requested with an empty token.
		if (mUser != null && mUser.getToken() != null ) {
			token = mUser.getToken();
		}
		String url = "http://v1.api.newsfeed.example/ttapi/Detailed?id=" + newsID + "&token=" + token + "&market=" + NewsApplication.sMarketName
				+ "&v=" + NewsApplication.sVersionName;
		JsonObjectRequest request = new JsonObjectRequest(Method.GET,
				url, null, newsDetail_listener, errorListener);
		request.setShouldCache(false);
		// Zero retries with a 20 s timeout means one attempt only, so a slow or failed load goes
		// straight to errorListener.
		request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
		NewsApplication.getInstance().getDataController().getRequestQueue().add(request);
	}

	/**
 * 获取精华详情
 * @param newsID
 * @param newsDetail_listener
 * @param errorListener
 */
	public static void getEssenceDetail(int newsID, Listener<JSONObject> newsDetail_listener, ErrorListener errorListener) {
		String token = "";
		UserBean mUser = UserStatusUtil.getUser();
		if (mUser != null && mUser.getToken() != null ) {
			token = mUser.getToken();
		}
		String url = "http://v1.api.newsfeed.example/ttapi/EssenceDetailed?id=" + newsID + "&token=" + token + "&market=" + NewsApplication.sMarketName
				+ "&v=" + NewsApplication.sVersionName;
		JsonObjectRequest request = new JsonObjectRequest(Method.GET,
				url, null, newsDetail_listener, errorListener);
		request.setShouldCache(false);
		// This makes the same single 20 s attempt as getNewsDetail, but against the
		// EssenceDetailed endpoint.
		request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
		NewsApplication.getInstance().getDataController().getRequestQueue().add(request);
	}
	
	/**
	 * 解析ClientConfig信息
	 * @param obj
	 * @return
	 * @throws JSONException
	 */
	public static Client_cfg getClientConfig(JSONObject obj) throws JSONException{
		// This overloads the request method of the same name, and callers pass it the response
		// received in their listener; a JSONException from the bean propagates, so the caller must
		// handle malformed responses.
		return Client_cfg.parse(obj);
	}
	
	/**
	 * 解析新闻列表
	 * @param obj
	 * @return
	 * @throws JSONException
	 */
	public static NewsBeanList getNewsBeanList(JSONObject obj)
			throws JSONException {
		// This is meant for the JSONObject delivered to a list listener, and parsing errors reach
		// the caller as JSONException.
		return NewsBeanList.parse(obj);
	}
	
	
	/**
	 * 解析新闻详情
	 * @param obj
	 * @return
	 * @throws JSONException
	 */
	public static NewsDetailBean getNewsDetail(JSONObject obj) throws JSONException{
		// This turns the response of a detail request into a NewsDetailBean, and a JSONException
		// propagates to the caller.
		return NewsDetailBean.parse(obj);
	}
	
	 /**
     *根据文章ID和分页获取回复列表
     *@param newsID 新闻id
     *@param pageIndex 分页
     *@param replyList_listener
     *@param errorListener
     */
	public static void getNewsReplyList(int newsID, int pageIndex,
			Listener<JSONObject> replyList_listener,
			ErrorListener errorListener) {
		String token = "";
		UserBean mUser = UserStatusUtil.getUser();
		if (mUser != null && mUser.getToken() != null) {
			token = mUser.getToken();
		}
		// newsID is sent as 'id' and pageIndex as 'p', so the server decides which comments fall
		// on each page.
		String url = "http://v1.api.newsfeed.example/ttapi/MoreArtCmtList?id=" + newsID + "&p="
				+ pageIndex + "&token=" + token + "&v="
				+ NewsApplication.sVersionName;
		JsonObjectRequest request = new JsonObjectRequest(Method.GET, url,
				null, replyList_listener, errorListener);
		// No setShouldCache or retry policy is set here, so Volley's defaults apply: a stored
		// response may be served, and a timeout gets the default retry.
		NewsApplication.getInstance().getDataController().getRequestQueue().add(request);
	}
	
	
	/**
	 * 解析回复列表
	 * @param obj
	 * @return
	 * @throws JSONException
	 */
	public static ReplyList getNewsReplyList(JSONObject obj)throws JSONException{
		// This parses the response of getNewsReplyList or getCommentReplyList's listener into a
		// ReplyList, and JSONException propagates.
		return ReplyList.parse(obj);
	}
	
	/**
	 * 解析关键字列表
	 * @return
	 * @throws JSONException
	 */
	public static SearchKeyWord getKeywordsList(JSONObject obj) throws JSONException {
		// No request method in this class fetches keywords; the caller supplies the JSONObject to
		// parse.
		return SearchKeyWord.parse(obj);
	}
	
	
	/**
     * 获取搜索结果
     * @param newsResult_listener
     * @param errorListener
     */
	public static void getSearchResult(String keyword, int pageIndex,
			Listener<JSONObject> newsResult_listener,
			ErrorListener errorListener) {
		String keywords = "";

		try {
			// Encoding makes the keyword query-safe, e.g. 'a b' becomes 'a+b', and '&' is escaped
			// so it cannot split the URL.
			keywords = URLEncoder.encode(keyword,"utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			// If UTF-8 were unsupported, the method returns without enqueuing anything, so neither
			// listener is ever called.
			return;
		}

		String token = "";
		UserBean mUser = UserStatusUtil.getUser();
		if (mUser != null && mUser.getToken() != null) {
			token = mUser.getToken();
		}
		String url = "http://v1.api.newsfeed.example/ttapi/SearchTag?token=" + token + "&tag="
				+ keywords + "&p=" + pageIndex + "&v="
				+ NewsApplication.sVersionName;
		JsonObjectRequest request = new JsonObjectRequest(Method.GET, url,
				null, newsResult_listener, errorListener);

		NewsApplication.getInstance().getDataController().getRequestQueue()
				.add(request);
	}
	
	/**
	 * 获取频道列表
	 * @param channelList_listener
	 * @param errorListener
	 */
	public static void getChannelList(Listener<JSONObject> channelList_listener, ErrorListener errorListener){
		String token = "";
		UserBean mUser = UserStatusUtil.getUser();
		if (mUser != null && mUser.getToken() != null ) {
			token = mUser.getToken();
		}
		// The channel list is requested with default caching and retries, so a stored response may
		// be reused.
		String url = "http://v1.api.newsfeed.example/ttapi/ChannelList?token=" + token + "&v=" + NewsApplication.sVersionName ;
		JsonObjectRequest request = new JsonObjectRequest(Method.GET,
				url, null, channelList_listener, errorListener);
		NewsApplication.getInstance().getDataController().getRequestQueue().add(request);
	}
	
	
	/**
     * 根据评论ID获取评论详情
     * @param commentDetail_listener
     * @param errorListener
     */
	public static void getCommentDetail(int id,
			Listener<JSONObject> commentDetail_listener,
			ErrorListener errorListener) {
		String token = "";
		UserBean mUser = UserStatusUtil.getUser();
		if (mUser != null && mUser.getToken() != null) {
			token = mUser.getToken();
		}
		// The comment id is sent as 'id', and the same default cache and retry behaviour applies
		// as for the channel list.
		String url = "http://v1.api.newsfeed.example/ttapi/CommentDetail/?token=" + token + "&id="
				+ id + "&v=" + NewsApplication.sVersionName;
		JsonObjectRequest request = new JsonObjectRequest(Method.GET, url,
				null, commentDetail_listener, errorListener);
		NewsApplication.getInstance().getDataController().getRequestQueue()
				.add(request);
	}
	
	
	 /**
     *根据评论ID和分页获取该评论的回复列表
     *@param replyID 回复id
     *@param pageIndex 分页
     *@param commentReplyList_listener
     *@param errorListener
     */
	public static void getCommentReplyList(int replyID, int pageIndex,
			Listener<JSONObject> commentReplyList_listener,
			ErrorListener errorListener) {
		String token = "";
		UserBean mUser = UserStatusUtil.getUser();
		if (mUser != null && mUser.getToken() != null) {
			token = mUser.getToken();
		}

		// replyID is sent as 'id' of ArtCmtReplyList and paged by 'p', using default caching.
		String url = "http://v1.api.newsfeed.example/ttapi/ArtCmtReplyList?id=" + replyID + "&p="
				+ pageIndex + "&token=" + token + "&v="
				+ NewsApplication.sVersionName;
		JsonObjectRequest request = new JsonObjectRequest(Method.GET, url,
				null, commentReplyList_listener, errorListener);
		NewsApplication.getInstance().getDataController().getRequestQueue()
				.add(request);
	}
	
	 /*
     * 使用客户端第三方平台帐号登录
     */
	public static void PlatformLogin(int type, String pid, String ptoken,
			String pnickname, String picon,
			Listener<JSONObject> PlatformLogin_listener,
			ErrorListener errorListener) {
		String token = "";
		UserBean mUser = UserStatusUtil.getUser();
		if (mUser != null && mUser.getToken() != null) {
			// Any existing token is sent along with the third-party credentials.
			token = mUser.getToken();
		}

		try {
			// Each value is encoded separately, and if a call threw, the values after it would
			// stay as passed while the request is still sent.
			pid = URLEncoder.encode(pid,"utf-8");
			ptoken = URLEncoder.encode(ptoken,"utf-8");
			pnickname = URLEncoder.encode(pnickname,"utf-8");
			picon = URLEncoder.encode(picon,"utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		// No version parameter is added to this URL, unlike most other endpoints here.
		String url = "http://v1.api.newsfeed.example/ttapi/PlatformLogin?token=" + token + "&type="
				+ type + "&pid=" + pid + "&ptoken=" + ptoken + "&pnickname="
				+ pnickname + "&picon=" + picon;
		JsonObjectRequest request = new JsonObjectRequest(Method.GET, url,
				null, PlatformLogin_listener, errorListener);
		request.setShouldCache(false);
		// Three retries of 30 s each with no backoff mean four attempts, so errorListener may wait
		// up to about 120 s.
		request.setRetryPolicy(new DefaultRetryPolicy(30000, 3, 0f));//第三方登陆设定30秒
		NewsApplication.getInstance().getDataController().getRequestQueue().add(request);
	}

	
	/**
     * 判断手机号是否已经被占用
     * @param check_mobile_listener
     * @param errorListener
     */
	public static void checkMobileUsed(String mobileNum, Listener<JSONObject> check_mobile_listener, ErrorListener errorListener) {
		// The number is appended as given, with no token, no encoding and no version.
		String url = "http://v1.api.newsfeed.example/ttapi/checkMobileExist?mobile=" + mobileNum;
		JsonObjectRequest request = new JsonObjectRequest(Method.GET,
				url, null, check_mobile_listener, errorListener);
		request.setShouldCache(false);
		// Volley's DEFAULT_MAX_RETRIES is 1, and multiplier 5 grows the timeout by 5000*5, so the
		// first attempt waits 5 s and the single retry waits 30 s.
		request.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 5f));
		NewsApplication.getInstance().getDataController().getRequestQueue().add(request);
	}
	
	
}
