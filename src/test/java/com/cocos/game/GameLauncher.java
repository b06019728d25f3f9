/*
 * Turns a system property into a sequence of reflective calls on AppActivity's public static
 * methods and prints what each call left behind. start splits the property into calls, finds each
 * method by name and argument count through find, and converts each word to its parameter type. It
 * then invokes the method, advances time, and has report print and clear the started activities,
 * the latest toast and any showing dialog. Because report clears them, each call reports only its
 * own results.
 */
package com.cocos.game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.concurrent.TimeUnit;

/**
 * Starts the game under Robolectric: AppActivity is created, started and resumed, then each bridge
 * call in -Dcalls ("method arg arg;method ...") is made as the game's JS would make it, and the
 * main looper and clock run 10 s after each. The log goes to stdout, with the activities started,
 * toasts and dialogs that each call shows.
 */
@RunWith(RobolectricTestRunner.class)
public class GameLauncher {

    @Test
    public void start() throws Exception {
        // Logs go to stdout, so the bridge's JS calls appear in the output alongside the report
        // lines.
        ShadowLog.stream = System.out;
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        // An unset property gives an empty string, whose split yields one empty call, which is
        // skipped below. Empty calls between two semicolons are skipped the same way.
        for (String call : System.getProperty("calls", "").split(";")) {
            String[] words = call.trim().split("\\s+");
            if (words[0].isEmpty()) continue;
            Method method = find(words[0], words.length - 1);
            Object[] args = new Object[words.length - 1];
            for (int i = 0; i < args.length; i++) {
                Class<?> type = method.getParameterTypes()[i];
                // Only int and boolean parameters are converted; any other type gets the word as a
                // String, so a String argument cannot contain spaces. For example, "showNativeAd 1
                // true 0" gives 1, true and 0. A word that is not a number fails with
                // NumberFormatException, and any word other than true, in any case, becomes false.
                args[i] = type == int.class ? Integer.valueOf(words[i + 1])
                        : type == boolean.class ? Boolean.valueOf(words[i + 1]) : words[i + 1];
            }
            // invoke returns null for a void method, so those calls print as -> null.
            System.out.println(">>> " + call.trim() + " -> " + method.invoke(null, args));
            ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
            report(controller.get());
        }
        // Ending the lifecycle also runs the activity's pause, stop and destroy handlers.
        controller.pause().stop().destroy();
    }

    private static void report(AppActivity activity) {
        // Loops until the queue of started intents is empty, printing each intent once.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            System.out.println("    started: " + started);
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("    toast: " + ShadowToast.getTextOfLatestToast());
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("    dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage());
        }
        // Resetting stops a toast or dialog from this call from being reported again after the
        // next call.
        ShadowToast.reset();
        ShadowAlertDialog.reset();
    }

    private static Method find(String name, int argCount) {
        // getMethods lists public methods only, inherited ones included, and the static check
        // drops instance methods. If there are overloads with the same name and count, whichever
        // getMethods returns first wins, since its order is unspecified.
        for (Method method : AppActivity.class.getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == argCount
                    && Modifier.isStatic(method.getModifiers())) {
                return method;
            }
        }
        throw new IllegalArgumentException("no public static AppActivity." + name + " with " + argCount + " arguments");
    }
}
