/*
 * Stand-in for the Baidu ad SDK's NativeErrorCode (see BaiduNative).
 */
package com.baidu.mobad.feeds;

public enum NativeErrorCode {
    LOAD_AD_FAILED
}
