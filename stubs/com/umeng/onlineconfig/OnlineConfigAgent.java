/*
 * Stand-in for Umeng's online config service, which can't be had: each parameter is read from the
 * JVM system property of the same name (null when unset), so a run or a test sets them.
 */
package com.umeng.onlineconfig;

import android.content.Context;

public class OnlineConfigAgent {
    private static final OnlineConfigAgent sInstance = new OnlineConfigAgent();

    public static OnlineConfigAgent getInstance() {
        return sInstance;
    }

    public String getConfigParams(Context context, String key) {
        return System.getProperty(key);
    }
}
