/*
 * Wraps an in-memory cache and a disc cache for the application. It offers generic key/value
 * access to memory and helpers that store and reload channel news lists and ad lists on disc as
 * JSON strings. Memory writes, removals and clears, plus disc clearing, run under one static lock;
 * memory reads do not take it. Disc entries are keyed by a prefix plus an integer. The load
 * methods parse the stored JSON into NewsBeanList or GalladorADList, returning null when nothing
 * usable is stored.
 */
package com.gallador.mobile.topnews.mil.controller;

import com.mcxiaoke.next.cache.DiscCache;
import com.mcxiaoke.next.cache.IDiscCache;
import com.mcxiaoke.next.cache.MemoryCache;
import com.gallador.mobile.topnews.mil.NewsApplication;
import com.gallador.mobile.topnews.mil.api.adbean.GalladorADList;
import com.gallador.mobile.topnews.mil.api.bean.NewsBeanList;
import com.gallador.mobile.topnews.mil.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CacheController {
    public final static boolean DEBUG = false;
    public final static String TAG = CacheController.class.getSimpleName();

    private NewsApplication mApp;
    private MemoryCache mMemoryCache;
    private DiscCache mDiscCache;
    public final static String DISC_CACHE_DIR_NAME_DEFAULT = ".data";
    /**
     * Static, so every CacheController instance serializes its writes on the same monitor.
     */
    private static final Object mLock = new Object();

    public CacheController(NewsApplication app) {
        mApp = app;
        mMemoryCache = MemoryCache.getDefault();

        // Disc entries use the DISC_CACHE_DIR_NAME_DEFAULT directory name, and DiscCache debug
        // output follows the DEBUG flag, which is off.
        mDiscCache = new DiscCache(mApp, DISC_CACHE_DIR_NAME_DEFAULT, 2);
        DiscCache.setDebug(DEBUG);
    }

    public void clear() {
        synchronized (mLock) {
            mMemoryCache.clear();
        }
    }

    public void clearDiscCache() {
        synchronized (mLock) {
            mDiscCache.clear();
        }
    }

    public Object get(String key) {
        return mMemoryCache.get(key);
    }

    public <T> T get(String key, Class<T> type) {
        return mMemoryCache.get(key, type);
    }

    public Object put(String key, Object value) {
        synchronized (mLock) {
            return mMemoryCache.put(key, value);
        }
    }

    public Object remove(String key) {
        synchronized (mLock) {
            return mMemoryCache.remove(key);
        }
    }

    public IDiscCache getDiscCache() {
        return mDiscCache;
    }

    public static final String SUBSCRIBE_STATES_CACHE_KEY = "subscribe_states_cache.dat";
    public static String COLUMNS_STATES_CACHE_KEY = "columns_states_cache.dat";

    public static String COLUMNS_DATA_CACHE_KEY = "columns_cache.dat";

    /**
     * Skips empty strings so that an empty payload never overwrites an earlier entry; channel 5 is
     * stored under "news_channle_5".
     */
    public void saveColumnsDiscCache(int key, String mNewsList) {
        if (!StringUtils.isEmpty(mNewsList)) {
            String mkey = "news_channle_" + key;
            getDiscCache().put(mkey, mNewsList);
        }
    }

    /**
     * Returns null when the entry is missing or empty, or when it fails to parse; parse failures
     * are caught and printed here, so this body never lets the declared JSONException escape.
     */
    public NewsBeanList loadColumnsDiscCache(int key) throws JSONException {
        String mkey = "news_channle_" + key;
        try {
            String strjson = getDiscCache().get(mkey);
            if (StringUtils.isNotEmpty(strjson)) {
                JSONObject obj = new JSONObject(strjson);
                NewsBeanList beanList = NewsBeanList.parse(obj);
                return beanList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Returns the raw stored JSON string for the channel without parsing, using the same key as
     * saveColumnsDiscCache.
     */
    public String getColumnsDiscCache(int key) {
        String mkey = "news_channle_" + key;
        return getDiscCache().get(mkey);
    }

    /**
     * Uses the same skip-on-empty rule. Channel 3 maps to "gallador_ad3", with no separator.
     */
    public void saveGalladorADDiscCache(int key, String mAdData) {
        if (!StringUtils.isEmpty(mAdData)) {
            String mkey = "gallador_ad" + key;
            getDiscCache().put(mkey, mAdData);
        }
    }

    /**
     * Works like loadColumnsDiscCache for ad lists and returns null on a missing, empty or
     * unparsable entry.
     */
    public GalladorADList loadGalladorADDiscCache(int key) throws JSONException {
        String mkey = "gallador_ad" + key;
        try {
            String strjson = getDiscCache().get(mkey);
            if (StringUtils.isNotEmpty(strjson)) {
                JSONObject obj = new JSONObject(strjson);
                GalladorADList beanList = GalladorADList.parse(obj);
                return beanList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    public String getGalladorADDiscCache(int key) {
        String mkey = "gallador_ad" + key;
        return getDiscCache().get(mkey);
    }
}
