/*
 * Holds the server endpoint URLs as string constants. Most join a private base to a path ending in
 * "?" or "/?", so callers append query parameters directly. The two content ad URLs are complete
 * addresses on a different host and are not built from the base. API_URL_USER_ACTION ends in a
 * slash with no "?", and API_URL_USER_NoticeDetail and API_URL_USER_ReplyList resolve to the same
 * path.
 */
package com.gallador.mobile.topnews.mil.api;

/**
 * Each field concatenates only constant strings, so each is a compile-time constant that Java
 * inlines into the classes using it; after changing a value, those classes must be recompiled as
 * well.
 */
public class ApiConfig {
    /**
     * The base ends in a slash, so every path appended to it must not start with one.
     */
    private static final String API_URL_BASE_REQUEST = "http://v1.api.newsapp.example/ttapi/";

    // 广告接口地址
    public static final String API_URL_AD_TIEXUECONTENT_SMALL = "http://v3.api.newsapp.example/ttapi/MerlinDetailCurrentAdList";
    /**
     * ADApi's getGalladorContentBigAd requests this URL, and getGalladorContentSmallAd requests
     * the small-content URL above.
     */
    public static final String API_URL_AD_TIEXUECONTENT_BIG = "http://v3.api.newsapp.example/ttapi/MerlinDetailAdList";

    //获取频道的地址
    public static final String API_URL_GET_CHANNELLIST = API_URL_BASE_REQUEST + "ChannelList?";


    //精选页
    public static final String API_URL_GET_ESSENCENEWSLIST = API_URL_BASE_REQUEST + "EssenceArticleList/?";

    //获取产品的配置信息
    public static final String API_URL_GET_CLIENTCFT = API_URL_BASE_REQUEST + "CheckClientCfg?";

    //获取新闻更多的评论
    public static final String API_URL_GET_NEWSCOMMENT = API_URL_BASE_REQUEST + "MoreArtCmtList?";

    //获取消息提示
    public static final String URL_MESSAGE_Count_REQUEST = API_URL_BASE_REQUEST + "CheckTips/?";

    //分享新闻
    public static final String API_URL_USER_SHARENEWS = API_URL_BASE_REQUEST + "ShareArt?";

    //对新闻的操作
    public static final String API_URL_USER_OPT = API_URL_BASE_REQUEST + "OptArt?";

    //检查手机号是否已被使用
    public static final String API_URL_CHECKMOBILEUSED = API_URL_BASE_REQUEST + "checkMobileExist?";

    //新闻列表
    public static final String API_URL_GET_NEWSLIST = API_URL_BASE_REQUEST + "List/?";

    //根据搜索关键字搜索文章
    public static final String API_URL_GET_SEARCH = API_URL_BASE_REQUEST + "SearchTag?";

    //新闻详情
    public static final String API_URL_GET_NEWSDETAIL = API_URL_BASE_REQUEST + "ArtDetailed?";
    /**
     * Detailed?, EssenceDetailed? and ArtCmtReplyList? each keep the trailing "?" so parameters
     * can be appended directly.
     */
    public static final String API_URL_GET_NEWSDETAILNEW = API_URL_BASE_REQUEST + "Detailed?";
    public static final String API_URL_GET_ESSENCEDETAILNEW = API_URL_BASE_REQUEST + "EssenceDetailed?";
    public static final String API_URL_GET_ArtCmtReplyList = API_URL_BASE_REQUEST + "ArtCmtReplyList?";

    //平台登录
    public static final String API_URL_PLATFORMLOGIN = API_URL_BASE_REQUEST + "PlatformLogin?";

    //取消收藏新闻
    public static final String API_URL_USER_REMOVECOLLECTION = API_URL_BASE_REQUEST + "RemoveCollection?";
    //登陆的API地址
    public static final String API_URL_USER_LOGIN = API_URL_BASE_REQUEST + "Login/?";

    //获取验证码的API地址
    public static final String API_URL_USER_IdentifyingCode = API_URL_BASE_REQUEST + "IdentifyingCode/?";

    //注册地址
    public static final String API_URL_USER_Register = API_URL_BASE_REQUEST + "Reg/?";

    public static final String API_URL_GET_USER = API_URL_BASE_REQUEST + "UserCreate?";

    //找回密码的API地址
    public static final String API_URL_USER_ReSetPwd = API_URL_BASE_REQUEST + "ReSetPwd/?";

    //获取消息列表的API地址
    public static final String API_URL_USER_NoticeList = API_URL_BASE_REQUEST + "MsgList/?";

    // 消息详情
    public static final String API_URL_USER_NoticeDetail = API_URL_BASE_REQUEST + "CommentDetail/?";

    //获取系统消息的API地址
    public static final String API_URL_USER_SysMsgList = API_URL_BASE_REQUEST + "SysMsgList/?";

    // user_action
    public static final String API_URL_USER_ACTION = API_URL_BASE_REQUEST
            + "Notify/";

    // 获取某条消息下得评论列表
    public static final String API_URL_USER_ReplyList = API_URL_BASE_REQUEST
            + "CommentDetail/?";

    // 发表评论
    public static final String API_URL_USER_COMMEN = API_URL_BASE_REQUEST
            + "PublishArtCmt?";

    // 对评论的操作
    public static final String API_URL_USER_COMMENTOPT = API_URL_BASE_REQUEST
            + "DingArtCmt?";

    // 不喜欢
    public static final String API_URL_USER_DisLike = API_URL_BASE_REQUEST + "Uninterested?";

    // 举报
    public static final String API_URL_USER_REPORT = API_URL_BASE_REQUEST + "ReportAccusation?";

    // 收藏
    public static final String API_URL_USER_COLLECTCONTENT = API_URL_BASE_REQUEST + "CollectContent?";

    public static final String API_URL_GET_DIALOGTIPS = API_URL_BASE_REQUEST + "DialogTips?";

    // 退出登录
    public static final String API_URL_USER_Logout = API_URL_BASE_REQUEST
            + "Logout/?";

    // 修改个性签名
    public static final String API_URL_USER_UpdateSign = API_URL_BASE_REQUEST
            + "UpdateSignature/?";

    // 修改昵称
    public static final String API_URL_USER_UpdateNick = API_URL_BASE_REQUEST
            + "UpdateNickName/?";

    // 修改头像
    public static final String API_URL_USER_UpdatePhoto = API_URL_BASE_REQUEST
            + "UpdateAvatar/?";
}
