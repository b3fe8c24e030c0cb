/*
 * Stand-in for the game engine's Java-to-JavaScript bridge. The engine is not rebuilt here:
 * evalString logs the script that the engine would run.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String script) {
        Log.i("stand-in", "evalString: " + script);
    }
}
