/*
 * Stand-in for the GDT ad SDK's native ads, which can't be had. With no active network a load
 * reports no ad; online loadAD(n) gives n ads. It answers on the main thread.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class NativeAD {
    /** The error code onNoAD gets with no network. */
    public static final int ERROR_NO_NETWORK = 3001;

    public interface NativeAdListener {
        void onADLoaded(List<NativeADDataRef> ads);

        void onADStatusChanged(NativeADDataRef ad);

        void onNoAD(int errorCode);
    }

    private final Context mContext;
    private final NativeAdListener mListener;

    /**
     * The appId and posId arguments are ignored here, whereas the GDT SDK uses them to choose
     * which ads it requests.
     */
    public NativeAD(Context context, String appId, String posId, NativeAdListener listener) {
        mContext = context;
        mListener = listener;
    }

    public void loadAD(int count) {
        NetworkInfo network = ((ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        final boolean online = network != null && network.isConnected();
        final List<NativeADDataRef> ads = new ArrayList<NativeADDataRef>();
        for (int i = 0; i < count; i++) {
            ads.add(new NativeADDataRef());
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (online) {
                    mListener.onADLoaded(ads);
                } else {
                    mListener.onNoAD(ERROR_NO_NETWORK);
                }
            }
        });
    }
}
