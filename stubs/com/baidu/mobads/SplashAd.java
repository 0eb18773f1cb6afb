/*
 * Stand-in for the Baidu ad SDK's splash ad, which can't be had. With no active network it
 * reports failure; online it puts a plain placeholder ad into the container, reports it present,
 * and reports it dismissed when the splash time is over. It answers on the main thread.
 */
package com.baidu.mobads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SplashAd {
    /** How long the splash ad shows. */
    public static final long SPLASH_TIME_MS = 5000;

    /**
     * adPlaceId is ignored in this stub, unlike the SDK, which requests the splash ad for that
     * placement.
     */
    public SplashAd(final Activity activity, final ViewGroup container, final SplashAdListener listener,
                    String adPlaceId, final boolean canClick) {
        final Handler handler = new Handler(Looper.getMainLooper());
        NetworkInfo network = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdFailed("no network");
                }
            });
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                TextView ad = new TextView(activity);
                ad.setText("AD");
                ad.setTextColor(Color.WHITE);
                ad.setBackgroundColor(0xFF2E5C8A);
                ad.setGravity(Gravity.CENTER);
                if (canClick) {
                    ad.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onAdClick();
                        }
                    });
                }
                container.addView(ad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                listener.onAdPresent();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!activity.isFinishing()) {
                            listener.onAdDismissed();
                        }
                    }
                }, SPLASH_TIME_MS);
            }
        });
    }
}
