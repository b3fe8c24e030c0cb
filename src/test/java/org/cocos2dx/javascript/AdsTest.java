/*
 * Jobs 3 to 7: the videos, the interstitial, the feeds and the banner, as the game asks for them,
 * with the 3 s gate of each video type and the banner's late show.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;

/**
 * Each test launches AppActivity through GameTest, usually clears the Robolectric log, then drives
 * one ad through AppActivity's static entry points or SDK's static loaders. It compares the exact
 * order of sdkLog() lines, or the HNAd lines in standInLog(). HNAd answers every load and show at
 * once on the calling thread. So one call produces its whole show, reward, dismiss and reload
 * sequence before the assertion runs.
 */
public class AdsTest extends GameTest {
    @Test
    public void rewardVideoPaysTheGameAndReloads() {
        launch();
        ShadowLog.clear();
        AppActivity.onShowAD(0);
        // HNAd calls onAdReward before onAdDismissed. This order therefore expects SDK to log the
        // reward and its separator line before the dismissal. The final onAdReady expects SDK to
        // reload the video once it is dismissed.
        assertEquals(Arrays.asList("展示激励视频广告...", "rewardVideo onAdShow", "rewardVideo onAdReward",
                "---------------------------------------------------", "rewardVideo onAdDismissed",
                "rewardVideo onAdReady"), sdkLog());
        // Exactly one script per watched video is expected: the reward becomes
        // VideoSuccessCallback() and nothing else reaches the bridge.
        assertEquals(Collections.singletonList("VideoSuccessCallback()"), scripts());
    }

    @Test
    public void fullVideoShowsAndReloads() {
        launch();
        ShadowLog.clear();
        AppActivity.onShowAD(1);
        // HNAd.loadAd answers ready even when the slot already is ready. So this explicit load,
        // right after the automatic reload, adds its own log line and a second onAdReady.
        SDK.loadFullVideoAd();
        assertEquals(Arrays.asList("展示全屏视频广告...", "fullVideo onAdShow", "fullVideo onAdDismissed",
                "fullVideo onAdReady", "加载全屏视频广告---->", "fullVideo onAdReady"), sdkLog());
        // Unlike the reward video, finishing a full-screen video sends nothing to the game's
        // scripts.
        assertTrue(scripts().isEmpty());
    }

    @Test
    public void interstitialShowsAndReloads() {
        launch();
        ShadowLog.clear();
        AppActivity.onShowAD(2);
        assertEquals(Arrays.asList("展示插屏---->", "interstitial onAdShow", "interstitial onAdDismissed",
                "interstitial onAdReady"), sdkLog());
    }

    @Test
    public void feedsShowAndHide() {
        // This "-1" holds only because GameTest reset SDK's static flags before the test; a
        // previous test's launch would otherwise leave the feeds marked ready.
        assertEquals("-1", new SDK().getFeedReady(3));
        launch();
        assertEquals("1", AppActivity.getFeedReady(3));
        assertEquals("1", AppActivity.getFeedReady(4));
        assertTrue(SDK.isFeedADReady && SDK.isFeedADReady2);
        ShadowLog.clear();
        AppActivity.onShowAD(3);
        AppActivity.onShowAD(4);
        AppActivity.onHideAD(3);
        AppActivity.onHideAD(4);
        assertTrue(sdkLog().containsAll(Arrays.asList("feed onAdShow", "feed2 onAdShow")));
        // HNAd logs onAdShow for a FEED only on setVisibility(true) after it was placed, so the
        // shows are checked by presence. Both slots log as FEED, so the two hides count as 2.
        assertEquals(2, Collections.frequency(standInLog(), "HNAd FEED setVisibility false"));
    }

    @Test
    public void bannerLoadsHiddenThenShowsAndHides() {
        launch();
        SDK.loadBanner();
        // HNAd shows a banner only on setVisibility(true), so loading leaves it ready but unshown.
        assertTrue(sdkLog().contains("banner onAdReady"));
        assertFalse(sdkLog().contains("banner onAdShow"));
        SDK.setBannerShow(true);
        assertTrue(sdkLog().contains("banner onAdShow"));
        SDK.setBannerShow(false);
        assertTrue(standInLog().contains("HNAd BANNER setVisibility false"));
    }

    @Test
    public void bannerAskedBeforeReadyShowsOnceReady() {
        launch();
        ShadowLog.clear();
        SDK.setBannerShow(true);
        // The banner is not placed yet, so the request first runs the show path, and HNAd answers
        // onAdReady at once. The expected second visibility line means SDK applies the pending
        // request from onAdReady, which is when onAdShow finally comes.
        assertEquals(Arrays.asList("设置banner广告Visibility：true", "展示banner---->", "banner onAdReady",
                "设置banner广告Visibility：true", "banner onAdShow"), sdkLog());
    }

    @Test
    public void eachVideoTypeHasItsOwn3sGate() throws Exception {
        launch();
        AppActivity.onShowAD(0);
        AppActivity.onShowAD(1);
        // Each show dismisses and reloads at once, so the ad is ready again. The missing second
        // onAdShow therefore comes from the 3 s gate, not from readiness. The gates are separate,
        // since the full video right after the reward video still shows.
        AppActivity.onShowAD(0);
        AppActivity.onShowAD(1);
        assertEquals(1, Collections.frequency(sdkLog(), "rewardVideo onAdShow"));
        assertEquals(1, Collections.frequency(sdkLog(), "fullVideo onAdShow"));
        // The test really sleeps, so 3100 ms puts both types just past their 3 s gates.
        Thread.sleep(3100);
        AppActivity.onShowAD(0);
        AppActivity.onShowAD(1);
        assertEquals(2, Collections.frequency(sdkLog(), "rewardVideo onAdShow"));
        assertEquals(2, Collections.frequency(sdkLog(), "fullVideo onAdShow"));
    }
}
