/*
 * Stand-in for the Baidu ad SDK's NativeResponse: one feed ad (see BaiduNative).
 */
package com.baidu.mobad.feeds;

public class NativeResponse {
    NativeResponse() {
    }
}
