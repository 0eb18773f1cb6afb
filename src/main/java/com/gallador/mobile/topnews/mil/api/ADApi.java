/*
 * Requests native ads from two SDK networks (BaiduNative and NativeAD) and from the app's own JSON
 * endpoints, each gated by a switch read from OnLineConfigs. The SDK methods return at once, and
 * their listeners later append results to lists held by the NewsApplication singleton, so what
 * those lists contain depends on which callback lands first. The JSON methods only queue a Volley
 * GET on the shared request queue and pass the reply to the caller's listeners. The splash request
 * is the exception: it stores a successful reply through the preference controller itself.
 */
package com.gallador.mobile.topnews.mil.api;

import android.app.Activity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.baidu.mobad.feeds.BaiduNative;
import com.baidu.mobad.feeds.NativeErrorCode;
import com.baidu.mobad.feeds.NativeResponse;
import com.baidu.mobad.feeds.RequestParameters;
import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.gallador.mobile.topnews.mil.NewsApplication;
import com.gallador.mobile.topnews.mil.config.OnLineConfigs;
import com.gallador.mobile.topnews.mil.utils.JSONUtils;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class ADApi {
    /**
     * Starts both list-page ad loads and returns before either finishes, so refershlistAd and its
     * copies change only inside the callbacks. Any exception thrown while setting up the requests
     * is swallowed, which leaves the lists as they were.
     */
    public static void getListAD(final Activity mActivity) {
        if (OnLineConfigs.getInstance(mActivity)
                .isListPageOnOff()) {// 列表页广告开关
            try {
                // A null or empty BaiduNative batch, or a failure, leaves every list unchanged.
                BaiduNative bdbaidu = new BaiduNative(mActivity,
                        "YOUR_BAIDU_LIST_AD_PLACE_ID",
                        new BaiduNative.BaiduNativeNetworkListener() {

                            @Override
                            public void onNativeLoad(List<NativeResponse> responses) {
                                if (responses != null && responses.size() > 0) {
                                    // isshuffle is true only if refershlistAd already held entries
                                    // before this batch. Example: if the NativeAD batch of four
                                    // landed first, the list goes from 4 to 4 plus this batch, is
                                    // shuffled and copied. If this batch lands first into an empty
                                    // list, it keeps its order and refershlistAd2 and
                                    // refershlistAd3 stay untouched.
                                    boolean isshuffle = false;
                                    if (NewsApplication.getInstance().refershlistAd
                                            .size() > 0) {
                                        isshuffle = true;
                                    }
                                    NewsApplication.getInstance().refershlistAd
                                            .addAll(responses);
                                    if (isshuffle) {
                                        Collections
                                                .shuffle(NewsApplication.getInstance().refershlistAd);
                                        Collections
                                                .shuffle(NewsApplication.getInstance().refershlistAd);
                                        // refershlistAd2 and refershlistAd3 each get the whole
                                        // shuffled list appended and are then shuffled on their
                                        // own, so all three hold the same ads in independent
                                        // orders; nothing here clears them, so repeated calls keep
                                        // adding.
                                        NewsApplication
                                                .getInstance().refershlistAd2
                                                .addAll(NewsApplication
                                                        .getInstance().refershlistAd);
                                        Collections
                                                .shuffle(NewsApplication
                                                        .getInstance().refershlistAd2);
                                        NewsApplication
                                                .getInstance().refershlistAd3
                                                .addAll(NewsApplication
                                                        .getInstance().refershlistAd);
                                        Collections
                                                .shuffle(NewsApplication
                                                        .getInstance().refershlistAd3);
                                    }
                                }
                            }

                            @Override
                            public void onNativeFail(NativeErrorCode arg0) {

                            }
                        });
                // The same keyword list is sent with every BaiduNative request in this class;
                // confirmDownloading is false here.
                RequestParameters requestParameters = new RequestParameters.Builder()
                        .keywords("军事,新闻,示例站,示例,户外")
                        .confirmDownloading(false).build();
                bdbaidu.makeRequest(requestParameters);
                NativeAD.NativeAdListener listener = new NativeAD.NativeAdListener() {

                    @Override
                    public void onADLoaded(List<NativeADDataRef> ads) {
                        // Unlike the BaiduNative path, this batch is only mixed into refershlistAd
                        // and never copied to refershlistAd2 or refershlistAd3; if it arrives
                        // first into an empty list, it keeps its order.
                        boolean isshuffle = false;
                        if (NewsApplication.getInstance().refershlistAd.size() > 0) {
                            isshuffle = true;
                        }
                        NewsApplication.getInstance().refershlistAd.addAll(ads);
                        if (isshuffle) {
                            Collections.shuffle(NewsApplication.getInstance().refershlistAd);
                            Collections.shuffle(NewsApplication.getInstance().refershlistAd);
                        }
                    }

                    @Override
                    public void onADStatusChanged(NativeADDataRef arg0) {

                    }

                    @Override
                    public void onNoAD(int arg0) {

                    }
                };
                NativeAD nativeAD = new NativeAD(mActivity,
                        "YOUR_GDT_APP_ID", "YOUR_GDT_LIST_POS_ID", listener);
                // Asks NativeAD for up to four list-page ads.
                nativeAD.loadAD(4);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Fills two content-page pools: refershContentJDAd from the first BaiduNative placement, and
     * refershContentBDAd from NativeAD plus a second BaiduNative placement. All three requests run
     * concurrently, and any exception during setup is swallowed.
     */
    public static void getContentAD(final Activity mActivity) {
        if (OnLineConfigs.getInstance(mActivity)
                .isContentPageOnOff()) {// 详情页广告开关
            try {
                // Only refershContentBDAd is emptied before a new round; refershContentJDAd keeps
                // its earlier entries and grows with each call.
                NewsApplication.getInstance().refershContentBDAd.clear();
                BaiduNative bdbaidul = new BaiduNative(mActivity,
                        "YOUR_BAIDU_CONTENT_AD_PLACE_ID", new BaiduNative.BaiduNativeNetworkListener() {
                    @Override
                    public void onNativeLoad(List<NativeResponse> responses) {
                        if (responses != null && responses.size() > 0) {
                            boolean isshuffle = false;
                            // As in the list path, the shuffle runs only when the pool already had
                            // entries before this batch.
                            if (NewsApplication.getInstance().refershContentJDAd.size() > 0) {
                                isshuffle = true;
                            }
                            NewsApplication.getInstance().refershContentJDAd.addAll(responses);
                            if (isshuffle) {
                                Collections.shuffle(NewsApplication.getInstance().refershContentJDAd);
                                Collections.shuffle(NewsApplication.getInstance().refershContentJDAd);
                            }
                            // When the small-content switch is on,
                            // refershListGalladorContentSmallAd is inserted at index 0 after the
                            // shuffle, so those entries lead the pool; every non-empty batch
                            // inserts them again.
                            if (OnLineConfigs.getInstance(
                                    mActivity).getGalladorContentSmallAD()) {
                                NewsApplication
                                        .getInstance().refershContentJDAd
                                        .addAll(0,
                                                NewsApplication
                                                        .getInstance().refershListGalladorContentSmallAd);
                            }
                        }
                    }

                    @Override
                    public void onNativeFail(NativeErrorCode arg0) {

                    }
                });
                RequestParameters requestParametersl = new RequestParameters.Builder()
                        .keywords("军事,新闻,示例站,示例,户外")
                        .confirmDownloading(false).build();
                bdbaidul.makeRequest(requestParametersl);

                NativeAD.NativeAdListener listener = new NativeAD.NativeAdListener() {

                    @Override
                    public void onADLoaded(List<NativeADDataRef> ads) {
                        // Each NativeAD batch is shuffled into refershContentBDAd together with
                        // whatever the second BaiduNative placement has already added.
                        NewsApplication.getInstance().refershContentBDAd.addAll(ads);
                        Collections.shuffle(NewsApplication.getInstance().refershContentBDAd);
                    }

                    @Override
                    public void onADStatusChanged(NativeADDataRef arg0) {

                    }

                    @Override
                    public void onNoAD(int arg0) {

                    }
                };
                NativeAD nativeAD = new NativeAD(mActivity,
                        "YOUR_GDT_APP_ID", "YOUR_GDT_CONTENT_POS_ID", listener);
                // Requests a single NativeAD ad for the content page.
                nativeAD.loadAD(1);

                // This second placement reshuffles refershContentBDAd on every non-empty batch, so
                // the pool's order does not follow which network answered first.
                BaiduNative bdbaidu = new BaiduNative(mActivity, "YOUR_BAIDU_CONTENT_AD_PLACE_ID_2",
                        new BaiduNative.BaiduNativeNetworkListener() {
                            @Override
                            public void onNativeLoad(List<NativeResponse> responses) {
                                if (responses != null && responses.size() > 0) {
                                    NewsApplication.getInstance().refershContentBDAd.addAll(responses);
                                    Collections.shuffle(NewsApplication.getInstance().refershContentBDAd);
                                }
                            }

                            @Override
                            public void onNativeFail(NativeErrorCode arg0) {

                            }
                        });
                // This request sets confirmDownloading to true, unlike the other two BaiduNative
                // requests.
                RequestParameters requestParameters = new RequestParameters.Builder()
                        .keywords("军事,新闻,示例站,示例,户外")
                        .confirmDownloading(true).build();
                bdbaidu.makeRequest(requestParameters);
            } catch (Exception e) {
            }
        }
    }

    /**
     * When the switch is off or setup throws, no request is queued and neither listener is ever
     * called, so callers must not wait on a reply.
     */
    public static void getGalladorAD(final Activity mActivity,
                                   Response.Listener<JSONObject> resultListener, Response.ErrorListener errorListener) {
        if (OnLineConfigs.getInstance(mActivity).getGalladorADOnOff()) {
            try {
                JsonObjectRequest listRequest = new JsonObjectRequest(
                        Request.Method.GET, "http://v3.api.newsapp.example/ttapi/MerlinAdList", null,
                        resultListener, errorListener);
                // Caching is off, so each call reaches the server. The retry policy allows a 20000
                // ms timeout with zero retries, so a single timeout goes straight to
                // errorListener.
                listRequest.setShouldCache(false);
                listRequest.setRetryPolicy(new DefaultRetryPolicy(
                        20000,
                        0,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                NewsApplication.getInstance().getDataController()
                        .getRequestQueue().add(listRequest);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Sends the same request as getGalladorAD, with the same URL, cache and retry settings; only
     * the caller's listeners differ.
     */
    public static void getGalladorRefAD(final Activity mActivity,
                                      Response.Listener<JSONObject> resultListener, Response.ErrorListener errorListener) {
        if (OnLineConfigs.getInstance(mActivity).getGalladorADOnOff()) {
            try {
                JsonObjectRequest listRequest = new JsonObjectRequest(
                        Request.Method.GET, "http://v3.api.newsapp.example/ttapi/MerlinAdList", null,
                        resultListener, errorListener);
                listRequest.setShouldCache(false);
                listRequest.setRetryPolicy(new DefaultRetryPolicy(
                        20000,
                        0,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                NewsApplication.getInstance().getDataController()
                        .getRequestQueue().add(listRequest);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Fetches splash data only when the preference controller reports it stale. Errors are
     * ignored, so the update time stays as it was and the next call asks again.
     */
    public static void getGalladorSplashAd(final NewsApplication app) {
        if (app.getPreferenceController().isGalladorSplashADDataNeedUpdate()) {
            JsonObjectRequest listRequest = new JsonObjectRequest(
                    Request.Method.GET, "http://v3.api.newsapp.example/ttapi/MerlinSplashAdList", null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // The reply is saved only when its "ok" field reads true in any letter
                            // case; a missing field defaults to the empty string and is skipped.
                            // Content is saved before the update time, so a failure in the first
                            // save leaves the data still marked stale.
                            if (JSONUtils.getString(response, "ok", "")
                                    .toLowerCase().equals("true")) {
                                try {
                                    NewsApplication.getInstance()
                                            .getPreferenceController()
                                            .saveGalladorSplashAdContent(response.toString());
                                    NewsApplication.getInstance()
                                            .getPreferenceController()
                                            .saveGalladorSplashAdLastUpdateTime();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });
            // Unlike the other endpoints here, this request allows Volley caching and waits up to
            // 30000 ms, still with no retries.
            listRequest.setShouldCache(true);
            listRequest.setRetryPolicy(new DefaultRetryPolicy(
                    30000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            NewsApplication
                    .getInstance()
                    .getDataController()
                    .getRequestQueue()
                    .add(listRequest);
        }
    }

    /**
     * Follows the same pattern as getGalladorAD, gated by the big-content switch and using the
     * big-content URL from ApiConfig.
     */
    public static void getGalladorContentBigAd(final Activity mActivity,
                                             Response.Listener<JSONObject> resultListener, Response.ErrorListener errorListener) {
        if (OnLineConfigs.getInstance(mActivity).getGalladorContentBigAD()) {

            try {
                JsonObjectRequest listRequest = new JsonObjectRequest(
                        Request.Method.GET, ApiConfig.API_URL_AD_TIEXUECONTENT_BIG, null,
                        resultListener, errorListener);
                listRequest.setShouldCache(false);
                listRequest.setRetryPolicy(new DefaultRetryPolicy(
                        20000,
                        0,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                NewsApplication.getInstance().getDataController()
                        .getRequestQueue().add(listRequest);
            } catch (Exception e) {
            }
        }
    }

    /**
     * The small-content switch checked here also decides whether getContentAD puts the small-ad
     * prefix into refershContentJDAd.
     */
    public static void getGalladorContentSmallAd(final Activity mActivity,
                                               Response.Listener<JSONObject> resultListener, Response.ErrorListener errorListener) {
        if (OnLineConfigs.getInstance(mActivity).getGalladorContentSmallAD()) {
            try {
                JsonObjectRequest listRequest = new JsonObjectRequest(
                        Request.Method.GET, ApiConfig.API_URL_AD_TIEXUECONTENT_SMALL, null,
                        resultListener, errorListener);
                listRequest.setShouldCache(false);
                listRequest.setRetryPolicy(new DefaultRetryPolicy(
                        20000,
                        0,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                NewsApplication.getInstance().getDataController()
                        .getRequestQueue().add(listRequest);
            } catch (Exception e) {
            }
        }
    }

}
