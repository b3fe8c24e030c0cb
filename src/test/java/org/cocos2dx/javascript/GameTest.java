/*
 * Base of the tests: each test starts SDK as a new process would, launches AppActivity as Android
 * does, and reads what the program logged and what reached the engine's script bridge.
 */
package org.cocos2dx.javascript;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    /** SDK's static fields outlive a test in one run: clear them, as a new process has them. */
    @Before
    public void freshProcess() throws Exception {
        for (Field f : SDK.class.getDeclaredFields()) {
            int m = f.getModifiers();
            if (Modifier.isStatic(m) && !Modifier.isFinal(m) && f.getType() != String[].class) {
                f.setAccessible(true);
                f.set(null, f.getType() == boolean.class ? false : f.getType() == long.class ? 0L : null);
            }
        }
    }

    static ActivityController<AppActivity> launch() {
        return Robolectric.buildActivity(AppActivity.class).setup();
    }

    /** What SDK logged. */
    static List<String> sdkLog() {
        return log("cocosC");
    }

    /** What reached the stand-ins: the union SDK, the ads and the engine's bridge. */
    static List<String> standInLog() {
        return log("stand-in");
    }

    /** The scripts handed to the engine. */
    static List<String> scripts() {
        List<String> scripts = new ArrayList<>();
        for (String line : standInLog()) {
            if (line.startsWith("evalString: ")) {
                scripts.add(line.substring("evalString: ".length()));
            }
        }
        return scripts;
    }

    private static List<String> log(String tag) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.add(item.msg);
        }
        return lines;
    }
}
