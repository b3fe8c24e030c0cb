/*
 * The game's main activity, the one Android launches. onCreate creates the SDK bridge and runs its
 * init; every lifecycle callback is forwarded to the SDK method of the same name. The game's
 * scripts reach Java only through static methods, so the SDK's instance jobs get static forwarders
 * here, and the SDK's reports go back to the scripts through the engine's JavaScript bridge.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AppActivity extends Activity {
    /**
     * Static, as SDK keeps its own state in static fields, so that the game's static calls below
     * reach the instance that onCreate made.
     */
    private static SDK mSDK;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSDK = new SDK();
        mSDK.init(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mSDK.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mSDK.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mSDK.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mSDK.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mSDK.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mSDK.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mSDK.onNewIntent(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mSDK.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mSDK.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mSDK.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mSDK.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Called by the game's scripts with an ad type code: 0 reward video, 1 full-screen video, 2
     * interstitial, 3 and 4 the feeds.
     */
    public static void onShowAD(int adType) {
        mSDK.onShowAD(adType);
    }

    public static void onHideAD(int adType) {
        mSDK.onHideAD(adType);
    }

    public static String getFeedReady(int adType) {
        return mSDK.getFeedReady(adType);
    }

    /**
     * Hands the remote switch values, such as "5,1", to the script function of the same name.
     */
    public static void getSwitch(String str) {
        Cocos2dxJavascriptJavaBridge.evalString("getSwitch(\"" + str + "\")");
    }

    /**
     * Tells the game's script that a reward video was watched to the end.
     */
    public static void VideoSuccessCallback() {
        Cocos2dxJavascriptJavaBridge.evalString("VideoSuccessCallback()");
    }
}
