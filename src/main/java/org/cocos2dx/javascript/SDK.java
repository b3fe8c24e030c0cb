/*
 * Connects the game's AppActivity to the union SDK (HNCUnionSDK) and its ad API (HNAd). It creates
 * one static HNAd per ad slot, shows or hides ads when the game requests them by number, and
 * forwards login, payment, analytics and Activity lifecycle calls to the SDK. init must run first,
 * because it stores the activity that every later call passes on; it then requests the custom
 * data, builds and preloads the ads, and logs in. All state is held in static fields. SDK
 * callbacks update these fields, reload dismissed ads, and report rewards and remote switch values
 * back through AppActivity's static methods.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.hn.union.ad.sdk.api.HNAd;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.hn.union.ad.sdk.platform.IHNCustomListener;
import com.hn.union.hnu.pub.HNCUnionSDK;
import com.hn.union.hnu.spg.intface.IHNELoginResultListener;
import com.hn.union.hnu.spg.intface.IHNEPayResultListener;
import com.hn.union.hnu.spg.intface.IHNQuerySubsResultListener;
import com.hn.union.hnu.spg.intface.IMissingRewardResultListener;
import com.hn.union.hnu.spg.model.EPSubscriptionInfo;
import com.hn.union.hnu.spg.model.PayInfo;
import com.hn.union.hnu.spg.model.PaymentResultInfo;
import com.hn.union.hnu.spg.model.UserInfo;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every field is static, so all SDK objects share the same ad instances, flags and activity. The
 * instance methods act on whatever init stored last.
 */
public class SDK{
    private static final String TAG = "cocosC";
    /**
     * Ad slot IDs passed to loadAd and showAd. Each HNAd instance created in initAd always uses
     * the same one of these IDs.
     */
    private static final String RewardVideoAD = "10000010847";
    private static final String FullVideoAD = "10000010842";
    private static final String InterstitialAD = "10000010848";
    private static final String FeedAD = "10000010843";
    private static final String FeedAD2 = "10000010849";
    private static final String BannerAD = "";

    /**
     * Written only by init. It is passed to every HNCUnionSDK call and HNAd constructor, so any
     * call made before init passes null.
     */
    private static AppActivity mGameMainActivity; // 游戏的主activity

    /**
     * Last visibility requested through setBannerShow. The banner's onAdReady applies it again, so
     * a request made while the banner was still loading takes effect once it is ready.
     * onAdDismissed clears it.
     */
    private static boolean mBannerIsShow = false;
    /**
     * Requested visibility of the two feed slots. setFeedShow and setFeedShow2 write it, and it is
     * reset to false when that feed is dismissed.
     */
    private static boolean mFeedIsShow = false;
    private static boolean mFeedIsShow2 = false;

    /**
     * Time in ms of the last accepted show request for each video type. A value of 0 means no
     * request yet, which lets the first request through without the 3 s check.
     */
    private static long mRewardVideoTime = 0;
    private static long mFullVideoTime = 0;
    /**
     * Set to true by the matching feed's onAdReady and to false by its onAdDismissed. The fields
     * are public, so code outside this class can read them directly.
     */
    public static boolean isFeedADReady = false;
    public static boolean isFeedADReady2 = false;
    /**
     * Event IDs that setSwitch accepts. The number after the underscore becomes the sort key,
     * which is why only these exact strings (AD_0 to AD_10) are ever parsed.
     */
    public static String[] adName = {"AD_0","AD_1","AD_2","AD_3","AD_4","AD_5","AD_6","AD_7","AD_8","AD_9","AD_10"};

    /**
     * Entry point called with the game's main activity. The order below matters: the activity must
     * be stored before the SDK create call, the ad constructors and login read it.
     */
    public void init(AppActivity app) {
        Log.i(TAG,"sdk init start  ");
        mGameMainActivity = app;

        // 在游戏主Activity创建时调用
        HNCUnionSDK.onMainActivityCreate(mGameMainActivity);

        // The request is asynchronous, so its callback may run after initAd and login have
        // finished. A payload that setSwitch cannot parse is logged and sends no switches, like a
        // failed request.
        requestCustomData(mGameMainActivity, new IHNCustomListener() {
            @Override
            public void onSuccess(String str) {
                Log.i(TAG,"custom data str : "+ str);
                try {
                    SDK.setSwitch(str);
                } catch (JSONException | NumberFormatException e) {
                    Log.i(TAG,"custom data not applied : "+ e);
                }
            }

            @Override
            public void onFail(String msg) {
                Log.i(TAG,msg);
            }
        });
        // Ads are built after the custom-data request starts but do not wait for its answer. Ad
        // behaviour does not depend on the switch values.
        initAd();
        login();
        Log.i(TAG,"sdk init end  ");
    }

    /**
     * Uses the Activity it is given rather than mGameMainActivity, so it also works with another
     * activity.
     */
    public static void requestCustomData(Activity ac, IHNCustomListener listener) {
        HNCUnionSDK.requestCustomData(ac, listener);
    }

    /**
     * Case-sensitive linear search over adName. For example, "ad_1" and "AD_11" both return false.
     * A null eventId also returns false, because equals is called on the array element, not on the
     * argument.
     */
    public static boolean hasAD(String eventId){
        for (int i = 0; i < adName.length; i++) {
            if (adName[i].equals(eventId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Turns the custom-data JSON into a comma-separated list of switch values ordered by AD index.
     * For example, events AD_2=1, AD_0=5 and foo=3 keep only the first two, sort them to
     * [[0,5],[2,1]], and send "5,1" to AppActivity.getSwitch.
     */
    public static void setSwitch(String str) throws JSONException {
        JSONObject jsonObject = new JSONObject(str);
        // A missing customEvents key, a malformed array, or an entry without eventId or eventValue
        // throws JSONException to the caller.
        String customEvents = jsonObject.getString("customEvents");
        JSONArray jsonArray = new JSONArray(customEvents);
        Vector<int[]> vectorAD = new Vector<>();

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject obj = jsonArray.getJSONObject(i);
            String eventId = obj.getString("eventId");
            String eventValue = obj.getString("eventValue");
            // Only AD_n IDs get past hasAD, so split("_")[1] is always a number from 0 to 10.
            // eventValue must be an integer string, otherwise parseInt throws
            // NumberFormatException.
            if(hasAD(eventId)){
                Log.i(TAG,"添加自定义事件进数组 : "+ eventId +"  "+eventValue);
                vectorAD.add(new int[] {Integer.parseInt(eventId.split("_")[1]), Integer.parseInt(eventValue)});
            }
        }

        // If no event matched, AppActivity.getSwitch is not called at all.
        if(vectorAD.size() > 0){
            // Sorts by AD index only. Collections.sort is stable, so repeated entries for the same
            // index keep their JSON order, and both stay in the result.
            Collections.sort(vectorAD, new Comparator<int[]>() {
                @Override
                public int compare(int[] o1, int[] o2) {
                    if (o1[0] > o2[0]) {
                        return 1;
                    } else if (o1[0] == o2[0]) {
                        return 0;
                    } else {
                        return -1;
                    }
                }
            });
            // Joins the values in index order. Missing indices are not filled in, so for AD_0 and
            // AD_2 the result has two entries, not three. A value's position in the string is its
            // rank, not its index.
            String res="";
            for (int i = 0; i < vectorAD.size(); i++) {
                res += vectorAD.get(i)[1];
                if(i<vectorAD.size()-1){
                    res += ",";
                }
            }
            Log.i(TAG,"获取的自定义开关str="+res);
            AppActivity.getSwitch(res);
        }

    }

    /**
     * Maps the game's ad type code to an action: 0 reward video, 1 full-screen video, 2
     * interstitial, 3 and 4 make the first or second feed visible. Any other code is ignored.
     */
    public void onShowAD(int adType) {
        switch (adType){
            case 0:
                showRewardVideoAd();
                break;
            case 1:
                showFullVideoAd();
                break;
            case 2:
                showInterstitialAd();
                break;
            case 3:
                setFeedShow(true);
                break;
            case 4:
                setFeedShow2(true);
                break;
            default:
                break;
        }
    }

    /**
     * Only the feed slots, types 3 and 4, can be hidden here. Types 0 to 2 and unknown codes do
     * nothing.
     */
    public void onHideAD(int adType) {
        switch (adType){
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                setFeedShow(false);
                break;
            case 4:
                setFeedShow2(false);
                break;
            default:
                break;
        }
    }

    /**
     * Reports a feed's state as a string: "-1" if the instance does not exist yet, "0" while
     * isReady is false, "1" when it is ready. Type 3 selects the first feed, and every other value
     * selects the second.
     */
    public String getFeedReady(int adType) {
        if(adType==3){
            if (feedAd == null) {
                // 广告类型未加载
                 return "-1";
            }
            if (!feedAd.isReady()) {
                // 广告类型加载中
                 return "0";
            }
            //广告类型加载成功
             return "1";
        }else{
            if (feedAd2 == null) {
                // 广告类型未加载
                return "-1";
            }
            if (!feedAd2.isReady()) {
                // 广告类型加载中
                return "0";
            }
            //广告类型加载成功
            return "1";
        }
    }

    public void onTestClick(View view) {
    }

    // 定义广告实例
    private static HNAd bannerAd; // banner广告
    private static HNAd interstitialAd; // 插屏广告
    private static HNAd rewardVideoAd; // 激励视频广告
    private static HNAd fullVideoAd; // 全屏视频广告
    private static HNAd feedAd; // 信息流广告
    private static HNAd feedAd2; // 信息流广告

    /**
     * 在游戏的主activity初始化方法
     * 初始化广告信息、实例化广告
     */
    public void initAd() {
        // 构建banner广告实例
        if (bannerAd == null) {
            // The banner is created here but not loaded. The first setBannerShow(true) call, or
            // loadBanner, starts it.
            bannerAd = new HNAd(mGameMainActivity, new IHNAdListener() {
                /**
                 * 广告界面展示回调
                 *
                 */
                @Override
                public void onAdShow() {
                    Log.i(TAG, "banner onAdShow");
                }

                /**
                 * 广告错误回调
                 *
                 */
                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "banner onAdFailed: " + error.toString());
                }

                /**
                 * 广告加载成功回调
                 *
                 */
                @Override
                public void onAdReady() {
                    Log.i(TAG, "banner onAdReady");
                    // Applies the stored wish again. A show request made before loading finished
                    // takes effect now, and a hide request keeps the banner hidden.
                    SDK.setBannerShow(mBannerIsShow);
                }

                /**
                 * 广告点击回调
                 *
                 */
                @Override
                public void onAdClick() {
                    Log.i(TAG, "banner onAdClick");
                }

                /**
                 * 广告被关闭回调，如果在回调中需要loadAd, 在关闭回调中进行
                 *
                 */
                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "banner onAdDismissed");
                    // Clears the wish so that a later onAdReady does not make the banner visible
                    // again.
                    mBannerIsShow = false;
                }

                /**
                 * 广告奖励回调
                 *
                 */
                @Override
                public void onAdReward() {
                    Log.i(TAG, "banner onAdReward");
                }
            }, HNAdType.BANNER);
        }

        // 重新初始化实例
        if (interstitialAd == null) {
            // 构建插屏广告实例
            interstitialAd = new HNAd(mGameMainActivity, new IHNAdListener() {
                /**
                 * 广告界面展示回调
                 *
                 */
                @Override
                public void onAdShow() {
                    Log.i(TAG, "interstitial onAdShow");
                }

                /**
                 * 广告错误回调
                 *
                 */
                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "interstitial onAdFailed: " + error.toString());
                }

                /**
                 * 广告加载成功回调
                 *
                 */
                @Override
                public void onAdReady() {
                    Log.i(TAG, "interstitial onAdReady");
                }

                /**
                 * 广告点击回调
                 *
                 */
                @Override
                public void onAdClick() {
                    Log.i(TAG, "interstitial onAdClick");
                }

                /**
                 * 广告被关闭回调，如果在回调中需要loadAd, 在关闭回调中进行
                 *
                 */
                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "interstitial onAdDismissed");
                    if (interstitialAd != null) {
                        // Reloads as soon as the ad is dismissed, so the next showInterstitialAd
                        // usually finds a ready ad. Reading the static field makes this depend on
                        // the current instance, not the one captured at construction.
                        interstitialAd.loadAd(InterstitialAD);
                    }
                }

                /**
                 * 广告奖励回调
                 *
                 */
                @Override
                public void onAdReward() {
                    Log.i(TAG, "interstitial onAdReward");
                    Log.i(TAG, "---------------------------------------------------");
                }
            }, HNAdType.INTERSTITIAL);

            // 初始化加载广告(插屏)
            interstitialAd.loadAd(InterstitialAD);
        }

        if (rewardVideoAd == null) {
            // 构建激励视频广告实例
            rewardVideoAd = new HNAd(mGameMainActivity, new IHNAdListener() {
                /**
                 * 广告界面展示回调
                 *
                 */
                @Override
                public void onAdShow() {
                    Log.i(TAG, "rewardVideo onAdShow");
                }

                /**
                 * 广告错误回调
                 *
                 */
                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "rewardVideo onAdFailed: " + error.toString());
                }

                /**
                 * 广告加载成功回调
                 *
                 */
                @Override
                public void onAdReady() {
                    Log.i(TAG, "rewardVideo onAdReady");
                }

                /**
                 * 广告点击回调
                 *
                 */
                @Override
                public void onAdClick() {
                    Log.i(TAG, "rewardVideo onAdClick");
                }

                /**
                 * 广告被关闭回调，如果在回调中需要loadAd, 在关闭回调中进行
                 *
                 */
                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "rewardVideo onAdDismissed");
                    if (rewardVideoAd != null) {
                        // Reloads after each dismissal, so a watched video is followed by a fresh
                        // load for the next request.
                        rewardVideoAd.loadAd(RewardVideoAD);
                    }
                }

                /**
                 * 广告奖励回调
                 *
                 */
                @Override
                public void onAdReward() {
                    Log.i(TAG, "rewardVideo onAdReward");
                    // The only place in this class that tells the game a reward was earned. The
                    // full-screen video's own reward callback only logs.
                    AppActivity.VideoSuccessCallback();
                    Log.i(TAG, "---------------------------------------------------");
                }
            }, HNAdType.REWARDVIDEO);

            // 初始化加载广告（激励视频）
            loadRewardVideoAd();
        }

        if (fullVideoAd == null) {
            // 构建全屏视频广告实例
            fullVideoAd = new HNAd(mGameMainActivity, new IHNAdListener() {
                /**
                 * 广告界面展示回调
                 *
                 */
                @Override
                public void onAdShow() {
                    Log.i(TAG, "fullVideo onAdShow");
                }

                /**
                 * 广告错误回调
                 *
                 */
                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "fullVideo onAdFailed: " + error.toString());
                }

                /**
                 * 广告加载成功回调
                 *
                 */
                @Override
                public void onAdReady() {
                    Log.i(TAG, "fullVideo onAdReady");
                }

                /**
                 * 广告点击回调
                 *
                 */
                @Override
                public void onAdClick() {
                    Log.i(TAG, "fullVideo onAdClick");
                }

                /**
                 * 广告被关闭回调，如果在回调中需要loadAd, 在关闭回调中进行
                 *
                 */
                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "fullVideo onAdDismissed");
                    if (fullVideoAd != null) {
                        // Reloads after dismissal, the same way as the reward and interstitial
                        // slots.
                        fullVideoAd.loadAd(FullVideoAD);
                    }
                }

                /**
                 * 广告奖励回调
                 *
                 */
                @Override
                public void onAdReward() {
                    Log.i(TAG, "rewardVideo onAdReward");
                    Log.i(TAG, "---------------------------------------------------");
                }
            }, HNAdType.FULLVIDEO);

            // 初始化加载广告（全屏视频）
            fullVideoAd.loadAd(FullVideoAD);
        }

        if(feedAd == null){
            feedAd = new HNAd(mGameMainActivity, new IHNAdListener() {
                /**
                 * 广告界面展示回调
                 *
                 */
                @Override
                public void onAdShow() {
                    Log.i(TAG, "feed onAdShow");
                }

                /**
                 * 广告错误回调
                 *
                 */
                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "feed onAdFailed: " + error.toString());
                }

                /**
                 * 广告加载成功回调
                 *
                 */
                @Override
                public void onAdReady() {
                    Log.i(TAG, "feed onAdReady");
                    // Only records readiness. The feed's visibility is changed only through
                    // setFeedShow.
                    isFeedADReady = true;
                }

                /**
                 * 广告点击回调
                 *
                 */
                @Override
                public void onAdClick() {
                    Log.i(TAG, "feed onAdClick");
                }

                /**
                 * 广告被关闭回调，如果在回调中需要loadAd, 在关闭回调中进行
                 *
                 */
                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "feed onAdDismissed");
                    // Resets both the requested visibility and the ready flag for this slot.
                    mFeedIsShow = false;
                    isFeedADReady = false;
                }

                /**
                 * 广告奖励回调
                 *
                 */
                @Override
                public void onAdReward() {
                    Log.i(TAG, "feed onAdReward");
                    Log.i(TAG, "---------------------------------------------------");
                }
            }, HNAdType.FEED);
            // Starts the first feed right away, before the game asks to show it.
            loadFeedAd();
        }

        if(feedAd2 == null){
            feedAd2 = new HNAd(mGameMainActivity, new IHNAdListener() {
                /**
                 * 广告界面展示回调
                 *
                 */
                @Override
                public void onAdShow() {
                    Log.i(TAG, "feed2 onAdShow");
                }

                /**
                 * 广告错误回调
                 *
                 */
                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "feed2 onAdFailed: " + error.toString());
                }

                /**
                 * 广告加载成功回调
                 *
                 */
                @Override
                public void onAdReady() {
                    Log.i(TAG, "feed2 onAdReady");
                    isFeedADReady2 = true;
                }

                /**
                 * 广告点击回调
                 *
                 */
                @Override
                public void onAdClick() {
                    Log.i(TAG, "feed2 onAdClick");
                }

                /**
                 * 广告被关闭回调，如果在回调中需要loadAd, 在关闭回调中进行
                 *
                 */
                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "feed2 onAdDismissed");
                    mFeedIsShow2 = false;
                    isFeedADReady2 = false;
                }

                /**
                 * 广告奖励回调
                 *
                 */
                @Override
                public void onAdReward() {
                    Log.i(TAG, "feed2 onAdReward");
                    Log.i(TAG, "---------------------------------------------------");
                }
            }, HNAdType.FEED);
            // Starts the second feed at creation, the same way as the first.
            loadFeedAd2();
        }


    }

    /**
     * 加载feed广告
     */
    public static void loadFeedAd() {
        Log.i( TAG,"加载feed广告---->");
        // The feed is started through showAd with its slot ID, not loadAd. The null guard makes
        // this a no-op before initAd has created the instance.
        if (feedAd != null) {
            feedAd.showAd(FeedAD);
        }
    }

    /**
     * 设置feed广告是否展示
     */
    public static void setFeedShow(boolean show){
        // The wish is stored even if feedAd is null. If the feed is ready, only its visibility is
        // switched on. If not, loadFeedAd is called instead and setVisibility is skipped. Hiding
        // always calls setVisibility(false), whether the feed is ready or not.
        mFeedIsShow = show;
        if(feedAd != null){
            Log.i(TAG,"设置feed广告Visibility：" + show);
            if(show){
                if(feedAd.isReady()){
                    feedAd.setVisibility(true);
                }else{
                    loadFeedAd();
                }
            }else{
                feedAd.setVisibility(false);
            }
        }
    }

    /**
     * 加载feed广告
     */
    public static void loadFeedAd2() {
        Log.i( TAG,"加载feed广告---->");
        // Same as loadFeedAd, but for the second feed slot and its ID.
        if (feedAd2 != null) {
            feedAd2.showAd(FeedAD2);
        }
    }

    /**
     * 设置feed广告是否展示
     */
    public static void setFeedShow2(boolean show){
        // Same rules as setFeedShow, applied to feedAd2, its own stored wish and loadFeedAd2.
        mFeedIsShow2 = show;
        if(feedAd2 != null){
            Log.i(TAG,"设置feed2广告Visibility：" + show);
            if(show){
                if(feedAd2.isReady()){
                    feedAd2.setVisibility(true);
                }else{
                    loadFeedAd2();
                }
            }else{
                feedAd2.setVisibility(false);
            }
        }
    }

    /**
     * 加载全屏视频广告
     */
    public static void loadFullVideoAd() {
        // No-op before initAd has created the full-screen instance.
        if (fullVideoAd != null) {
            Log.i( TAG,"加载全屏视频广告---->");
            fullVideoAd.loadAd(FullVideoAD);
        }
    }

    /**
     * 展示全屏视频广告
     */
    public static void showFullVideoAd() {
        // Ignores a show request if the previous accepted one was within 3 s. For example, a first
        // call at t=10000 ms goes through, a call at 12500 is dropped (2500 ≤ 3000), and a call at
        // 13001 is accepted.
        long curTime = System.currentTimeMillis();
        boolean canShow = true;
        if (0L == mFullVideoTime) {
            canShow = true;
        } else {
            if (curTime - mFullVideoTime > 3 * 1000) {
                canShow = true;
            } else {
                canShow = false;
            }
        }

        if (canShow) {
            // The timestamp is taken before the readiness check. So a request that only triggers
            // loadAd still blocks further requests for the next 3 s.
            mFullVideoTime = curTime;
            if (fullVideoAd != null) {
                if (fullVideoAd.isReady()) {
                    Log.i(TAG,"展示全屏视频广告...");
                    fullVideoAd.showAd(FullVideoAD);
                } else {
                    Log.i(TAG,"full video ad is not ready");
                    // When the ad is not ready, nothing is shown for this request. A later request
                    // after the 3 s window has to ask again.
                    fullVideoAd.loadAd(FullVideoAD);
                }
            }
        }
    }

    /**
     * 加载激励视频广告
     */
    public static void loadRewardVideoAd() {
        if (rewardVideoAd != null) {
            Log.i( TAG,"加载激励视频广告---->");
            rewardVideoAd.loadAd(RewardVideoAD);
        }
    }

    /**
     * 展示激励视频广告
     */
    public static void showRewardVideoAd() {
        // Same 3 s gate as showFullVideoAd, but with its own timestamp, so one video type never
        // blocks the other.
        long curTime = System.currentTimeMillis();
        boolean canShow = true;
        if (0L == mRewardVideoTime) {
            canShow = true;
        } else {
            if (curTime - mRewardVideoTime > 3 * 1000) {
                canShow = true;
            } else {
                canShow = false;
            }
        }

        if (canShow) {
            // Recorded before the readiness check, so a tap that only starts a load still starts
            // the 3 s window.
            mRewardVideoTime = curTime;
            if (rewardVideoAd != null) {
                if (rewardVideoAd.isReady()) {
                    Log.i(TAG,"展示激励视频广告...");
                    rewardVideoAd.showAd(RewardVideoAD);
                } else {
                    Log.i(TAG,"reward video ad is not ready");
                    rewardVideoAd.loadAd(RewardVideoAD);
                }
            }
        }
    }

    /**
     * 展示插屏广告，未就绪时加载
     */
    public static void showInterstitialAd() {
        // No throttle. Each call either shows a ready ad or calls loadAd again, including while an
        // earlier load is still running.
        if (interstitialAd != null) {
            if (interstitialAd.isReady()) {
                Log.i(TAG,"展示插屏---->");
                interstitialAd.showAd(InterstitialAD);
            } else {
                Log.i(TAG,"加载插屏---->");
                interstitialAd.loadAd(InterstitialAD);
            }
        }
    }

    /**
     * 加载 banner 广告
     */
    public static void loadBanner() {
        // The banner is started through showAd with its slot ID. This method and setBannerShow are
        // its only load paths.
        if (bannerAd != null) {
            Log.i( TAG,"展示banner---->");
            bannerAd.showAd(BannerAD);
        }
    }

    public static void setBannerShow(boolean show){
        // Same scheme as setFeedShow. The banner's onAdReady also reads the stored flag and calls
        // back into this method, so one show request can lead to two calls here: one now and one
        // when the banner is ready.
        mBannerIsShow = show;
        if(bannerAd != null){
            Log.i(TAG,"设置banner广告Visibility：" + show);
            if(show){
                if(bannerAd.isReady()){
                    bannerAd.setVisibility(true);
                }else{
                    loadBanner();
                }
            }else{
                bannerAd.setVisibility(false);
            }
        }
    }

    /**
     * 支付Demo
     */
    public static void pay(){
        // Builds the order from a time-based order ID and a fixed pay code, then hands it to the
        // SDK with the main activity.
        PayInfo payInfo = new PayInfo();
        {
            //设置CP订单号
            payInfo.setCpOrderId(getOrderIdByTime());
            // 根据后台所设置的计费点的code设置
            payInfo.setPayCode("test1");
        }
        // The results are only logged. Cancel does nothing, and no outcome is passed back to the
        // game.
        HNCUnionSDK.pay(mGameMainActivity, payInfo, new IHNEPayResultListener() {
            @Override
            public void onSuccess(PaymentResultInfo result) {
                // 支付成功
                Log.i( TAG,"pay onSuccess " + result.toString());
            }

            @Override
            public void onFailure(String errMsg) {
                // 支付失败
                Log.i( TAG,"pay onFailure errMsg=" + errMsg);
            }

            @Override
            public void onCancel() {
                // 支付取消
            }
        });
    }

    /**
     * 生成id
     * 可根据自己的规则生成
     */
    public static String getOrderIdByTime() {
        // Order ID made of a 17-character timestamp pattern followed by five random digits, 22
        // characters in total. For example, a random part of 42 is written as "00042".
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddhhmmssSSS");
        SecureRandom random = new SecureRandom();
        int rdm = random.nextInt() % 100000;
        // Java's % keeps the sign of the dividend, so the remainder lies between -99999 and 99999.
        // Negating it gives 0 to 99999, which always fits the five-digit padding. For example,
        // -123456789 % 100000 = -56789, which becomes 56789.
        if (rdm < 0) {
            rdm = -rdm;
        }
        return String.format("%s%05d", df.format(new Date()), rdm);
    }

    /**
     * 检测缺单补单
     */
    public static void checkMissingOrders(){
        // Uses the stored main activity, and the results are only logged. Calling it before init
        // passes a null activity.
        HNCUnionSDK.checkMissingOrders(mGameMainActivity, new IMissingRewardResultListener() {
            @Override
            public void onSuccess(PaymentResultInfo result) {
                Log.i( TAG,"checkMissingOrders onSuccess " + result.toString());
            }

            @Override
            public void onFailure(String errMsg) {
                //补单失败
                Log.i( TAG,"checkMissingOrders onFailure errMsg=" + errMsg);
            }
        });
    }

    /**
     * 登录
     */
    public static void login(){
        // Called once from init. On success it logs the user info, and TextUtils.isEmpty keeps the
        // userId local as "" when the SDK returns a null or empty ID. Failures are only logged.
        HNCUnionSDK.login(mGameMainActivity, new IHNELoginResultListener() {
            @Override
            public void onSuccess(UserInfo uInfo) {
                //登录成功
                Log.i( TAG,"login onSuccess ");
                if(null != uInfo){
                    Log.i( TAG,uInfo.toString());
                    // SSO ID
                    String userId = "";
                    if (!TextUtils.isEmpty(uInfo.getUserId())) {
                        userId = uInfo.getUserId();
                    }
                    // SSO 账号
                    String userName = "";
                    if (!TextUtils.isEmpty(uInfo.getUserId())) {
                        userName = uInfo.getUserName();
                    }
                }
            }

            @Override
            public void onFailure(String errMsg) {
                // 登录失败
                Log.i( TAG,"login onFailure errMsg=" + errMsg);
            }
        });
    }

    /**
     * 跳转专区
     */
    public static void jumpSpecialArea(){
        // Passes the stored activity, so it must be called after init.
        HNCUnionSDK.jumpSpecialArea(mGameMainActivity);
    }

    /**
     * 用户行为-上报用户游戏角色信息
     */
    public static void reportUserGameInfoData(){
        // Every key is sent with an empty value. Callers cannot supply role data through this
        // method.
        Map<String,String> data = new HashMap<String,String>();
        // 游戏角色ID
        data.put("roleId","");
        // 游戏角色名字
        data.put("roleName","");
        // 游戏角色等级
        data.put("roleLevel","");
        // 游戏角色所在区服的ID
        data.put("areaId","");
        // 游戏角色所在区服的名字
        data.put("areaName","");
        // 游戏角色所在关卡
        data.put("chapter","");
        // 游戏角色所在战斗力
        data.put("combatValue","");
        // 游戏角色所在角色积分
        data.put("pointValue","");
        HNCUnionSDK.reportUserGameInfoData(mGameMainActivity,data);
    }

    /**
     * 用户行为-事件统计
     */
    public static void onEvent(String eventId){
        // The event ID is passed through as given, with the stored activity.
        HNCUnionSDK.onEvent(mGameMainActivity,eventId);
    }

    /**
     * 用户行为-事件统计-带key
     */
    public static void onEventObject(String eventId){
        Map<String,String> data = new HashMap<String,String>();
        // Every event sent this way carries the same fixed attribute pair, ss=1.
        data.put("ss","1");
        HNCUnionSDK.onEventObject(mGameMainActivity,eventId, data);
    }

    /**
     * 用户行为-事件统计-计数
     */
    public static void onEventValue(String eventId,int val){
        // Sends the counter value with an empty attribute map.
        HashMap<String,String> map = new HashMap<>();
        HNCUnionSDK.onEventValue(mGameMainActivity,eventId,map, val);
    }

    /**
     * 查询 未过期的 仅限包月产品
     */
    public static void querySubscriptionStatus(){
        // A null list is skipped. Otherwise each entry's pay code, validity, purchase time and
        // expiry are read in list order. Failures are only logged.
        HNCUnionSDK.querySubscriptionStatus(mGameMainActivity, new IHNQuerySubsResultListener() {
            @Override
            public void onSuccess(List<EPSubscriptionInfo> ePSubscriptionInfoList) {
                if (null != ePSubscriptionInfoList) {
                    for (int i = 0; i < ePSubscriptionInfoList.size(); i++) {
                        EPSubscriptionInfo ePSubscriptionInfo = ePSubscriptionInfoList.get(i);
                        // 产品code
                        String payCode = ePSubscriptionInfo.getPayCode();
                        // 当前是否有效
                        boolean isSubsValid = ePSubscriptionInfo.isSubsValid();
                        // 购买时间
                        String purchaseTime = ePSubscriptionInfo.getPurchaseTime();
                        // 订阅到期时间
                        String expirationDate = ePSubscriptionInfo.getExpirationDate();
                    }
                }
            }

            @Override
            public void onFailure(String errMsg) {
                // 查询失败
                Log.i(TAG, errMsg);
            }
        });
    }

    /**
     * 查询 包月产品 包括已过期的
     */
    public static void querySubscriptionRecords(){
        // Same handling as querySubscriptionStatus, except that validity is not read, because this
        // query also returns expired records.
        HNCUnionSDK.querySubscriptionRecords(mGameMainActivity, new IHNQuerySubsResultListener() {
            @Override
            public void onSuccess(List<EPSubscriptionInfo> ePSubscriptionInfoList) {
                if (null != ePSubscriptionInfoList) {
                    for (int i = 0; i < ePSubscriptionInfoList.size(); i++) {
                        EPSubscriptionInfo ePSubscriptionInfo = ePSubscriptionInfoList.get(i);
                        // 产品code
                        String payCode = ePSubscriptionInfo.getPayCode();
                        // 购买时间
                        String purchaseTime = ePSubscriptionInfo.getPurchaseTime();
                        // 订阅到期时间
                        String expirationDate = ePSubscriptionInfo.getExpirationDate();
                    }
                }
            }

            @Override
            public void onFailure(String errMsg) {
                // 查询失败
                Log.i(TAG, errMsg);
            }
        });
    }

    /**
     * Returns "" when the context is null, the key is null or empty, or the lookup throws. It
     * returns defaultValue when the key is missing or maps to an empty string. Otherwise it
     * returns the value converted to a string.
     */
    public static String getMetaDataFromApplication(Context c, String metaKey,String defaultValue) {
        String value = "";
        if (c != null && !TextUtils.isEmpty(metaKey)) {
            try {
                // GET_META_DATA is required for appInfo.metaData to be filled in at all.
                ApplicationInfo appInfo = c.getPackageManager().getApplicationInfo(c.getPackageName(), PackageManager.GET_META_DATA);
                if (appInfo != null) {
                    // metaData is null when the manifest declares no meta-data. The resulting
                    // NullPointerException is caught below, and "" is returned instead of
                    // defaultValue.
                    Object o = appInfo.metaData.get(metaKey);
                    // Non-string values are converted with String.valueOf. For example, an integer
                    // meta-data value of 5 becomes "5", and a boolean true becomes "true".
                    if (o == null || ((o instanceof String) && ((String) o).isEmpty())) {
                        value = defaultValue;
                    } else {
                        value = String.valueOf(o);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return value;
    }


    /**
     * Forwards the Activity callback to the SDK first, then to each ad instance that initAd has
     * created. The null checks make this a no-op for ads that do not exist yet.
     */
    public void onStart() {
        HNCUnionSDK.onStart(mGameMainActivity);
        if (bannerAd != null) bannerAd.onStart();
        if (interstitialAd != null) interstitialAd.onStart();
        if (rewardVideoAd != null) rewardVideoAd.onStart();
        if (fullVideoAd != null) fullVideoAd.onStart();
        if (feedAd != null) feedAd.onStart();
        if (feedAd2 != null) feedAd2.onStart();
    }

    /**
     * Same forwarding order as onStart: the SDK first, then the existing ad instances.
     */
    public void onRestart() {
        HNCUnionSDK.onRestart(mGameMainActivity);
        if (bannerAd != null) bannerAd.onRestart();
        if (interstitialAd != null) interstitialAd.onRestart();
        if (rewardVideoAd != null) rewardVideoAd.onRestart();
        if (fullVideoAd != null) fullVideoAd.onRestart();
        if (feedAd != null) feedAd.onRestart();
        if (feedAd2 != null) feedAd2.onRestart();
    }

    /**
     * Same forwarding order as onStart, applied to the resume callback.
     */
    public void onResume() {
        HNCUnionSDK.onResume(mGameMainActivity);
        if (bannerAd != null) bannerAd.onResume();
        if (interstitialAd != null) interstitialAd.onResume();
        if (rewardVideoAd != null) rewardVideoAd.onResume();
        if (fullVideoAd != null) fullVideoAd.onResume();
        if (feedAd != null) feedAd.onResume();
        if (feedAd2 != null) feedAd2.onResume();
    }

    /**
     * Same forwarding order as onStart, applied to the pause callback.
     */
    public void onPause() {
        HNCUnionSDK.onPause(mGameMainActivity);
        if (bannerAd != null) bannerAd.onPause();
        if (interstitialAd != null) interstitialAd.onPause();
        if (rewardVideoAd != null) rewardVideoAd.onPause();
        if (fullVideoAd != null) fullVideoAd.onPause();
        if (feedAd != null) feedAd.onPause();
        if (feedAd2 != null) feedAd2.onPause();
    }

    /**
     * Same forwarding order as onStart, applied to the stop callback.
     */
    public void onStop() {
        HNCUnionSDK.onStop(mGameMainActivity);
        if (bannerAd != null) bannerAd.onStop();
        if (interstitialAd != null) interstitialAd.onStop();
        if (rewardVideoAd != null) rewardVideoAd.onStop();
        if (fullVideoAd != null) fullVideoAd.onStop();
        if (feedAd != null) feedAd.onStop();
        if (feedAd2 != null) feedAd2.onStop();
    }

    /**
     * Forwards destruction to the SDK and the existing ads. The static references are not set to
     * null, so a later initAd call skips creating those slots.
     */
    public void onDestroy() {
        HNCUnionSDK.onDestroy(mGameMainActivity);
        if (bannerAd != null) bannerAd.onDestroy();
        if (interstitialAd != null) interstitialAd.onDestroy();
        if (rewardVideoAd != null) rewardVideoAd.onDestroy();
        if (fullVideoAd != null) fullVideoAd.onDestroy();
        if (feedAd != null) feedAd.onDestroy();
        if (feedAd2 != null) feedAd2.onDestroy();
    }

    /**
     * Passes the new intent to the SDK and then to each existing ad instance.
     */
    public void onNewIntent(Intent intent) {
        HNCUnionSDK.onNewIntent(mGameMainActivity, intent);
        if (bannerAd != null) bannerAd.onNewIntent(intent);
        if (interstitialAd != null) interstitialAd.onNewIntent(intent);
        if (rewardVideoAd != null) rewardVideoAd.onNewIntent(intent);
        if (fullVideoAd != null) fullVideoAd.onNewIntent(intent);
        if (feedAd != null) feedAd.onNewIntent(intent);
        if (feedAd2 != null) feedAd2.onNewIntent(intent);
    }

    /**
     * Passes the new configuration to the SDK and then to each existing ad instance.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        HNCUnionSDK.onConfigurationChanged(mGameMainActivity, newConfig);
        if (bannerAd != null) bannerAd.onConfigurationChanged(newConfig);
        if (interstitialAd != null) interstitialAd.onConfigurationChanged(newConfig);
        if (rewardVideoAd != null) rewardVideoAd.onConfigurationChanged(newConfig);
        if (fullVideoAd != null) fullVideoAd.onConfigurationChanged(newConfig);
        if (feedAd != null) feedAd.onConfigurationChanged(newConfig);
        if (feedAd2 != null) feedAd2.onConfigurationChanged(newConfig);
    }

    /**
     * Only the ad instances receive the saved-state bundle. HNCUnionSDK is not called here.
     */
    public void onSaveInstanceState(Bundle outState) {
        if (bannerAd != null) bannerAd.onSaveInstanceState(outState);
        if (interstitialAd != null) interstitialAd.onSaveInstanceState(outState);
        if (rewardVideoAd != null) rewardVideoAd.onSaveInstanceState(outState);
        if (fullVideoAd != null) fullVideoAd.onSaveInstanceState(outState);
        if (feedAd != null) feedAd.onSaveInstanceState(outState);
        if (feedAd2 != null) feedAd2.onSaveInstanceState(outState);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the SDK receives activity results. The ad instances are not notified.
        HNCUnionSDK.onActivityResult(mGameMainActivity, requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the SDK receives permission results, together with the stored main activity.
        HNCUnionSDK.onRequestPermissionsResult(mGameMainActivity, requestCode, permissions, grantResults);
    }
}
