/*
 * Stand-in for the union SDK's ad slot. No ad network is reached: loading makes the ad ready at
 * once, and every callback runs at once on the caller's thread. A banner or feed is placed by
 * showAd and shown by setVisibility(true); an interstitial or video is shown by showAd and then
 * closes, a reward video giving its reward first.
 */
package com.hn.union.ad.sdk.api;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;

public class HNAd {
    private static final String TAG = "stand-in";

    private final IHNAdListener listener;
    private final HNAdType type;
    private boolean ready = false;

    public HNAd(Activity activity, IHNAdListener listener, HNAdType type) {
        this.listener = listener;
        this.type = type;
        Log.i(TAG, "HNAd " + type + " built");
    }

    public void loadAd(String id) {
        Log.i(TAG, "HNAd " + type + " loadAd " + id);
        ready = true;
        listener.onAdReady();
    }

    public void showAd(String id) {
        Log.i(TAG, "HNAd " + type + " showAd " + id);
        if (type == HNAdType.BANNER || type == HNAdType.FEED) {
            // Placed, but hidden until setVisibility(true).
            ready = true;
            listener.onAdReady();
        } else if (ready) {
            listener.onAdShow();
            if (type == HNAdType.REWARDVIDEO) {
                listener.onAdReward();
            }
            ready = false;
            listener.onAdDismissed();
        } else {
            listener.onAdFailed(new HNAdError(-1, type + " " + id + " is not ready"));
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void setVisibility(boolean show) {
        Log.i(TAG, "HNAd " + type + " setVisibility " + show);
        if (show && ready) {
            listener.onAdShow();
        }
    }

    public void onStart() {
        Log.i(TAG, "HNAd " + type + " onStart");
    }

    public void onRestart() {
        Log.i(TAG, "HNAd " + type + " onRestart");
    }

    public void onResume() {
        Log.i(TAG, "HNAd " + type + " onResume");
    }

    public void onPause() {
        Log.i(TAG, "HNAd " + type + " onPause");
    }

    public void onStop() {
        Log.i(TAG, "HNAd " + type + " onStop");
    }

    public void onDestroy() {
        Log.i(TAG, "HNAd " + type + " onDestroy");
    }

    public void onNewIntent(Intent intent) {
        Log.i(TAG, "HNAd " + type + " onNewIntent " + intent);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        Log.i(TAG, "HNAd " + type + " onConfigurationChanged");
    }

    public void onSaveInstanceState(Bundle outState) {
        Log.i(TAG, "HNAd " + type + " onSaveInstanceState");
    }
}
