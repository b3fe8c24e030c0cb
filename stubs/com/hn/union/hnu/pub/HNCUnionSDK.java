/*
 * Stand-in for the union SDK's entry point: sign-in, billing, analytics, remote config and the
 * Activity lifecycle. No service is reached. Remote config reads the JSON file that the system
 * property hn.customData names; sign-in makes a local guest; billing always answers unpaid; the
 * rest logs what reaches it. Callbacks run at once, on the caller's thread.
 */
package com.hn.union.hnu.pub;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.util.Log;

import com.hn.union.ad.sdk.platform.IHNCustomListener;
import com.hn.union.hnu.spg.intface.IHNELoginResultListener;
import com.hn.union.hnu.spg.intface.IHNEPayResultListener;
import com.hn.union.hnu.spg.intface.IHNQuerySubsResultListener;
import com.hn.union.hnu.spg.intface.IMissingRewardResultListener;
import com.hn.union.hnu.spg.model.EPSubscriptionInfo;
import com.hn.union.hnu.spg.model.PayInfo;
import com.hn.union.hnu.spg.model.UserInfo;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.UUID;

public class HNCUnionSDK {
    private static final String TAG = "stand-in";

    public static void onMainActivityCreate(Activity activity) {
        Log.i(TAG, "HNCUnionSDK.onMainActivityCreate");
    }

    /** Answers with the text of the file that the system property hn.customData names. */
    public static void requestCustomData(Activity activity, IHNCustomListener listener) {
        String path = System.getProperty("hn.customData");
        if (path == null) {
            listener.onFail("custom data: the system property hn.customData is not set");
            return;
        }
        String text;
        try {
            text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            listener.onFail("custom data: cannot read " + path + ": " + e);
            return;
        }
        listener.onSuccess(text);
    }

    /** Signs in a local guest, whose id is made on the first login and kept in the app's prefs. */
    public static void login(Activity activity, IHNELoginResultListener listener) {
        SharedPreferences prefs = activity.getSharedPreferences("hn_guest", Context.MODE_PRIVATE);
        String userId = prefs.getString("userId", null);
        if (userId == null) {
            userId = UUID.randomUUID().toString();
            prefs.edit().putString("userId", userId).apply();
        }
        listener.onSuccess(new UserInfo(userId, "guest"));
    }

    public static void jumpSpecialArea(Activity activity) {
        Log.i(TAG, "HNCUnionSDK.jumpSpecialArea");
    }

    public static void reportUserGameInfoData(Activity activity, Map<String, String> data) {
        Log.i(TAG, "HNCUnionSDK.reportUserGameInfoData " + data);
    }

    public static void onEvent(Activity activity, String eventId) {
        Log.i(TAG, "HNCUnionSDK.onEvent " + eventId);
    }

    public static void onEventObject(Activity activity, String eventId, Map<String, String> data) {
        Log.i(TAG, "HNCUnionSDK.onEventObject " + eventId + " " + data);
    }

    public static void onEventValue(Activity activity, String eventId, Map<String, String> data, int value) {
        Log.i(TAG, "HNCUnionSDK.onEventValue " + eventId + " " + data + " " + value);
    }

    // Billing: no purchase is ever made here, so every answer is unpaid.

    public static void pay(Activity activity, PayInfo payInfo, IHNEPayResultListener listener) {
        listener.onFailure("unpaid: no billing here for pay code " + payInfo.getPayCode()
                + ", order " + payInfo.getCpOrderId());
    }

    public static void checkMissingOrders(Activity activity, IMissingRewardResultListener listener) {
        listener.onFailure("no missing order");
    }

    public static void querySubscriptionStatus(Activity activity, IHNQuerySubsResultListener listener) {
        Log.i(TAG, "HNCUnionSDK.querySubscriptionStatus");
        listener.onSuccess(Collections.<EPSubscriptionInfo>emptyList());
    }

    public static void querySubscriptionRecords(Activity activity, IHNQuerySubsResultListener listener) {
        Log.i(TAG, "HNCUnionSDK.querySubscriptionRecords");
        listener.onSuccess(Collections.<EPSubscriptionInfo>emptyList());
    }

    public static void onStart(Activity activity) {
        Log.i(TAG, "HNCUnionSDK.onStart");
    }

    public static void onRestart(Activity activity) {
        Log.i(TAG, "HNCUnionSDK.onRestart");
    }

    public static void onResume(Activity activity) {
        Log.i(TAG, "HNCUnionSDK.onResume");
    }

    public static void onPause(Activity activity) {
        Log.i(TAG, "HNCUnionSDK.onPause");
    }

    public static void onStop(Activity activity) {
        Log.i(TAG, "HNCUnionSDK.onStop");
    }

    public static void onDestroy(Activity activity) {
        Log.i(TAG, "HNCUnionSDK.onDestroy");
    }

    public static void onNewIntent(Activity activity, Intent intent) {
        Log.i(TAG, "HNCUnionSDK.onNewIntent " + intent);
    }

    public static void onConfigurationChanged(Activity activity, Configuration newConfig) {
        Log.i(TAG, "HNCUnionSDK.onConfigurationChanged");
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "HNCUnionSDK.onActivityResult " + requestCode + " " + resultCode);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        Log.i(TAG, "HNCUnionSDK.onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions));
    }
}
