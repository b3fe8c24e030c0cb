/*
 * Jobs 8 to 15: pay, missing orders, login, special area, role report, analytics, subscriptions
 * and the manifest's meta-data, with the switch rules and the order id's form.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import org.json.JSONException;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

/**
 * Each test calls one of SDK's static service entry points and checks SDK's own lines, the
 * HNCUnionSDK lines in standInLog(), or the scripts sent to the bridge. HNCUnionSDK answers at
 * once on the caller's thread, so each result is logged before the call returns. The setSwitch and
 * getOrderIdByTime tests need no launch, since they touch no Activity.
 */
public class ServicesTest extends GameTest {
    @Test
    public void payIsAnsweredUnpaid() {
        launch();
        SDK.pay();
        // The failure text must contain the pay code test1 and end with a space and the 22-digit
        // order id.
        assertTrue(sdkLog().stream().anyMatch(line -> line.matches("pay onFailure errMsg=.*test1.* \\d{22}")));
    }

    @Test
    public void orderIdIsTimeAndFiveDigits() {
        String id = SDK.getOrderIdByTime();
        // Only the length and the yyyyMMdd prefix are fixed here; the other 14 digits are not
        // checked.
        assertTrue(id, id.matches("\\d{22}"));
        assertTrue(id, id.startsWith(new SimpleDateFormat("yyyyMMdd").format(new Date())));
    }

    @Test
    public void checkMissingOrdersFindsNone() {
        launch();
        SDK.checkMissingOrders();
        assertTrue(sdkLog().contains("checkMissingOrders onFailure errMsg=no missing order"));
    }

    @Test
    public void loginSignsInAGuest() {
        launch();
        ShadowLog.clear();
        SDK.login();
        assertEquals("login onSuccess ", sdkLog().get(0));
        // UserInfo.toString ends with userName, so the second line must carry the guest name the
        // login stub gives.
        assertTrue(sdkLog().get(1).endsWith("userName=guest}"));
    }

    @Test
    public void specialAreaRoleReportAndAnalyticsReachTheUnionSdk() {
        launch();
        SDK.jumpSpecialArea();
        SDK.reportUserGameInfoData();
        SDK.onEvent("e1");
        SDK.onEventObject("e2");
        SDK.onEventValue("e3", 7);
        assertTrue(standInLog().contains("HNCUnionSDK.jumpSpecialArea"));
        // The role report must pass a map that holds at least the roleId and combatValue keys.
        assertTrue(standInLog().stream().anyMatch(line -> line.startsWith("HNCUnionSDK.reportUserGameInfoData")
                && line.contains("roleId=") && line.contains("combatValue=")));
        assertTrue(standInLog().contains("HNCUnionSDK.onEvent e1"));
        assertTrue(standInLog().contains("HNCUnionSDK.onEventObject e2 {ss=1}"));
        // The printed maps fix the data: onEventObject sends {ss=1}, and onEventValue sends an
        // empty map with the value 7.
        assertTrue(standInLog().contains("HNCUnionSDK.onEventValue e3 {} 7"));
    }

    @Test
    public void subscriptionQueriesReachTheUnionSdk() {
        launch();
        SDK.querySubscriptionStatus();
        SDK.querySubscriptionRecords();
        assertTrue(standInLog().contains("HNCUnionSDK.querySubscriptionStatus"));
        assertTrue(standInLog().contains("HNCUnionSDK.querySubscriptionRecords"));
    }

    @Test
    public void metaDataGivesValueDefaultOrEmpty() {
        Application app = RuntimeEnvironment.getApplication();
        // With no meta-data at all the lookup gives "", not the default. Once meta-data exists, a
        // present non-empty value is returned, an empty or absent one gives the default "d", and
        // an empty key gives "".
        assertEquals("", SDK.getMetaDataFromApplication(app, "channel", "d"));
        Bundle metaData = new Bundle();
        metaData.putString("channel", "store");
        metaData.putString("blank", "");
        // Robolectric's package manager lets the test attach meta-data after the app exists; the
        // package name must be the test app's own.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo("org.cocos2dx.javascript")
                .applicationInfo.metaData = metaData;
        assertEquals("store", SDK.getMetaDataFromApplication(app, "channel", "d"));
        assertEquals("d", SDK.getMetaDataFromApplication(app, "blank", "d"));
        assertEquals("d", SDK.getMetaDataFromApplication(app, "missing", "d"));
        assertEquals("", SDK.getMetaDataFromApplication(app, "", "d"));
    }

    @Test
    public void switchesKeepOnlyAdEventsInIndexOrder() throws Exception {
        SDK.setSwitch("{\"customEvents\":[{\"eventId\":\"AD_10\",\"eventValue\":\"1\"},"
                + "{\"eventId\":\"AD_1\",\"eventValue\":\"3\"},{\"eventId\":\"AD_11\",\"eventValue\":\"9\"},"
                + "{\"eventId\":\"ad_1\",\"eventValue\":\"9\"},{\"eventId\":\"AD_1\",\"eventValue\":\"2\"}]}");
        // Traced: AD_1's two values keep their input order (3, then 2), then AD_10 gives 1. AD_11
        // and the lowercase ad_1 are left out, so the script is "3,2,1".
        assertEquals(Collections.singletonList("getSwitch(\"3,2,1\")"), scripts());
    }

    @Test
    public void switchesWithoutAdEventsAreNotSent() throws Exception {
        SDK.setSwitch("{\"customEvents\":[{\"eventId\":\"foo\",\"eventValue\":\"1\"}]}");
        // No matching event means no getSwitch call at all, not one with an empty string.
        assertTrue(scripts().isEmpty());
    }

    @Test(expected = JSONException.class)
    public void switchesWithoutCustomEventsThrow() throws Exception {
        // Called directly, setSwitch lets the JSONException out. At launch, StartTest expects
        // unreadable data to be logged and the start to go on.
        SDK.setSwitch("{\"events\":[]}");
    }
}
