package com.huawei.hms.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.Consumer;

/**
 * Part of the Huawei Ads stand-in (HMS Ads Kit is not served): the plain solid placeholder with
 * the word 广告 that every stand-in ad shows, and the main looper that reports its events.
 */
class AdPlaceholder {

    static void post(Runnable event, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(event, delayMillis);
    }

    static TextView make(Context context, int color) {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        return view;
    }

    /**
     * Shows a full-screen ad over the activity. It plays for playMillis, or until a tap closes
     * it; then it is removed and ended gets whether it played to its end.
     */
    static void showFullScreen(Activity activity, int color, long playMillis, Consumer<Boolean> ended) {
        TextView view = make(activity, color);
        activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Handler main = new Handler(Looper.getMainLooper());
        Runnable playedOut = () -> close(view, true, ended);
        main.postDelayed(playedOut, playMillis);
        view.setOnClickListener(v -> {
            main.removeCallbacks(playedOut);
            close(view, false, ended);
        });
    }

    private static void close(View view, boolean playedOut, Consumer<Boolean> ended) {
        ((ViewGroup) view.getParent()).removeView(view);
        post(() -> ended.accept(playedOut), 0);
    }
}
