/*
 * Jobs 1, 2 and 16: the start, the remote switches and the Activity lifecycle, from AppActivity.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

/**
 * Each test reads the whole sdkLog() of one launch. launchWith points the system property
 * hn.customData, which HNCUnionSDK.requestCustomData reads, at a temporary file. That lets each
 * test set its own remote config.
 */
public class StartTest extends GameTest {
    @Test
    public void startRunsInitThroughAdsAndLogin() {
        launch();
        List<String> log = sdkLog();
        assertEquals("sdk init start  ", log.get(0));
        // The custom data answer is the second line, so the remote config is asked before any ad
        // loads.
        assertTrue(log.get(1).startsWith("custom data"));
        int ads = log.indexOf("feed2 onAdReady");
        for (String ready : new String[] {"interstitial", "rewardVideo", "fullVideo", "feed"}) {
            int at = log.indexOf(ready + " onAdReady");
            // Every other ad's onAdReady must fall after the custom data line (index above 1) and
            // before the second feed's, so feed2 is expected to load last.
            assertTrue(ready, at > 1 && at < ads);
        }
        assertFalse(log.contains("banner onAdReady"));
        // Six slots are built: banner, interstitial, reward video, full video and two feeds. Yet
        // the banner is not loaded during init.
        assertEquals(6, standInLog().stream().filter(line -> line.endsWith(" built")).count());
        assertTrue(standInLog().contains("HNAd BANNER built"));
        assertTrue(log.indexOf("login onSuccess ") > ads);
        assertEquals("sdk init end  ", log.get(log.size() - 1));
    }

    @Test
    public void customDataReachesTheGameAsSwitches() throws Exception {
        launchWith("{\"customEvents\":[{\"eventId\":\"AD_2\",\"eventValue\":\"1\"},"
                + "{\"eventId\":\"AD_0\",\"eventValue\":\"5\"},{\"eventId\":\"foo\",\"eventValue\":\"3\"}]}");
        // Traced: AD_0 gives 5 and AD_2 gives 1, and foo is dropped. In index order that is "5,1",
        // with no placeholder for the absent AD_1.
        assertEquals(Collections.singletonList("getSwitch(\"5,1\")"), scripts());
    }

    @Test
    public void customDataThatCannotBeReadSendsNoSwitchesAndStartGoesOn() throws Exception {
        launchWith("not json");
        launchWith("{\"customEvents\":[{\"eventId\":\"AD_1\",\"eventValue\":\"on\"}]}");
        // The first file is not JSON, and the second has the non-numeric value "on". Each launch
        // is expected to log one "custom data not applied" line and still reach the init end line.
        assertEquals(2, sdkLog().stream().filter(line -> line.startsWith("custom data not applied")).count());
        assertEquals(2, sdkLog().stream().filter("sdk init end  "::equals).count());
        assertTrue(scripts().isEmpty());
    }

    private static void launchWith(String customData) throws Exception {
        File data = File.createTempFile("custom", ".json");
        Files.write(data.toPath(), customData.getBytes(StandardCharsets.UTF_8));
        // setProperty returns the previous value. The finally block restores it, or clears the
        // property when there was none, so later tests see the old setting even if launch throws.
        String before = System.setProperty("hn.customData", data.getPath());
        try {
            launch();
        } finally {
            if (before == null) {
                System.clearProperty("hn.customData");
            } else {
                System.setProperty("hn.customData", before);
            }
        }
    }

    @Test
    public void lifecycleReachesTheUnionSdkAndTheAds() {
        ActivityController<AppActivity> controller = launch();
        AppActivity activity = controller.get();
        // The controller drives the lifecycle as Android does. The direct calls below cover the
        // callbacks that have no controller step.
        controller.pause().stop().restart();
        activity.onNewIntent(new Intent("next"));
        activity.onConfigurationChanged(new Configuration());
        activity.onSaveInstanceState(new Bundle());
        activity.onActivityResult(7, 0, null);
        activity.onRequestPermissionsResult(8, new String[] {"p"}, new int[] {0});
        controller.stop().destroy();

        List<String> log = standInLog();
        for (String call : new String[] {"onStart", "onRestart", "onResume", "onPause", "onStop", "onDestroy",
                "onNewIntent", "onConfigurationChanged", "onActivityResult 7", "onRequestPermissionsResult 8"}) {
            // The request codes 7 and 8 sit in the expected prefixes, so each call must also pass
            // its arguments through.
            assertTrue(call, log.stream().anyMatch(line -> line.startsWith("HNCUnionSDK." + call)));
        }
        for (String ad : new String[] {"BANNER", "INTERSTITIAL", "REWARDVIDEO", "FULLVIDEO", "FEED"}) {
            // Only onPause and onSaveInstanceState are checked on every ad type, so SDK must
            // forward these two to each slot it built.
            assertTrue(ad, log.contains("HNAd " + ad + " onPause"));
            assertTrue(ad, log.contains("HNAd " + ad + " onSaveInstanceState"));
        }
        for (String call : new String[] {"onPause", "onDestroy"}) {
            // Both feed slots log as FEED, so each of these calls must appear exactly twice, once
            // per feed.
            assertEquals("both feeds " + call, 2, log.stream().filter(("HNAd FEED " + call)::equals).count());
        }
    }
}
