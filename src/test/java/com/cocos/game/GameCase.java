/*
 * Base class for the Robolectric tests. Before each test it resets AppActivity's static flags and
 * ad objects and the static settings of the HMS classes. It then gives helpers to launch the
 * activity, advance the main looper clock, list the views laid over the game and read log entries.
 * JS calls are read back as log entries under the bridge's tag, in the order they were made.
 */
package com.cocos.game;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** What the tests share: AppActivity's static state cleared, the activity started, the JS calls read. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameCase {

    protected ActivityController<AppActivity> controller;
    protected AppActivity activity;

    @Before
    public void clearStatics() throws Exception {
        AppActivity.isLogining = AppActivity.isLoginSuccess = AppActivity.isInitGame = false;
        AppActivity.vidFollowSplash = 0;
        // The ad fields are private, so they are cleared through reflection. If AppActivity
        // renamed one, getDeclaredField would throw and every test here would fail.
        for (String name : new String[] {"banner", "interstitial", "video", "splash"}) {
            Field field = AppActivity.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        JosAppsClient.failCode = 0;
        HuaweiIdAuthManager.signedIn = null;
        AppUpdateClient.published = null;
    }

    protected void launch() {
        // setup takes the activity through create, start and resume, so each test begins with it
        // in the foreground.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
    }

    protected static void run(int seconds) {
        // Runs the tasks due within that many seconds and moves the looper clock forward; run(0)
        // only runs what is already due.
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    protected SharedPreferences prefs() {
        // Reads the user_info file, where the tests expect the agreement flags.
        return activity.getSharedPreferences("user_info", 0);
    }

    protected static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        ShadowLog.getLogsForTag(tag).forEach(item -> messages.add(item.msg));
        return messages;
    }

    protected static List<String> jsCalls() {
        return logs("CocosJavascriptJavaBridge");
    }

    protected static String lastJsCall() {
        List<String> calls = jsCalls();
        // Gives null rather than throwing when nothing has been logged.
        return calls.isEmpty() ? null : calls.get(calls.size() - 1);
    }

    /** The views of that class laid over the game. */
    protected <T extends View> List<T> shown(Class<T> type) {
        // Only direct children of the content frame count, visible or not, in the order they were
        // added.
        ViewGroup content = activity.findViewById(android.R.id.content);
        List<T> views = new ArrayList<>();
        for (int i = 0; i < content.getChildCount(); i++) {
            if (type.isInstance(content.getChildAt(i))) views.add(type.cast(content.getChildAt(i)));
        }
        return views;
    }
}
