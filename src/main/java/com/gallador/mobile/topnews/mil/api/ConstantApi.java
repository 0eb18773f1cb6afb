/*
 * Groups integer codes and one app ID as constants: news kinds, cache loop counts, reply kinds,
 * cache operations and DING/STEP kinds. Values are distinct within each group but repeat across
 * groups; for example, ADDTOCACHE and CACHEDETAIL_LOOPTIME_ZERO are both 0, so a code is
 * meaningful only alongside its group.
 */
package com.gallador.mobile.topnews.mil.api;

public class ConstantApi {
    public final static int NEWSTYPE_NEWS = 1;
    public final static int NEWSTYPE_TOPIC = 2;

    public final static int CACHEDETAIL_LOOPTIME_ZERO = 0;
    public final static int CACHEDETAIL_LOOPTIME_ONE = 1;
    public final static int CACHEDETAIL_LOOPTIME_TWO = 2;

    //评论回复分类
    public static final int REPLYNEWS = 21;
    public static final int REPLYCOMMENT = 22;

    public static final int ADDTOCACHE = 0;
    public static final int DELETETOCACHE = 1;
    public static final int LISTTOCACHE = 2;

    public static final int DINGNEWS = 11;
    public static final int STEPNEWS = 12;
    public static final int DINGREPLY = 13;
    public static final int STEPREPLY = 14;

    //微信AppID
    public static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";
}
