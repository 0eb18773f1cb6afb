/*
 * Stand-in for the Baidu ad SDK's feed ads, which can't be had. With no active network a request
 * fails; online it gives one NativeResponse per keyword of the request. It answers on the main
 * thread.
 */
package com.baidu.mobad.feeds;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BaiduNative {
    public interface BaiduNativeNetworkListener {
        void onNativeLoad(List<NativeResponse> responses);

        void onNativeFail(NativeErrorCode error);
    }

    private final Context mContext;
    private final BaiduNativeNetworkListener mListener;

    /**
     * adPlaceId is ignored in this stub, while the SDK uses it to choose the ad placement.
     */
    public BaiduNative(Context context, String adPlaceId, BaiduNativeNetworkListener listener) {
        mContext = context;
        mListener = listener;
    }

    public void makeRequest(RequestParameters parameters) {
        NetworkInfo network = ((ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        final boolean online = network != null && network.isConnected();
        final List<NativeResponse> responses = new ArrayList<NativeResponse>();
        for (String keyword : parameters.keywords.split(",")) {
            if (!keyword.isEmpty()) {
                responses.add(new NativeResponse());
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (online) {
                    mListener.onNativeLoad(responses);
                } else {
                    mListener.onNativeFail(NativeErrorCode.LOAD_AD_FAILED);
                }
            }
        });
    }
}
