/*
 * Shows a full-screen splash ad over the game on demand. init only keeps the activity, and each
 * showAd adds a new SplashView, loads it, and removes it once it is dismissed. On dismissal it
 * reports either the splash finish or, when the splash followed a rewarded video, that video's end
 * code.
 */
package com.cocos.game;

import android.app.Activity;
import android.view.ViewGroup;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.SplashView;

/**
 * 开屏广告，盖在游戏上，结束后移除
 */
public class SplashAds {

    private static final String AD_ID = "testq6zq98hecj";
    private Activity activity;

    public void init(Activity activity) {
        this.activity = activity;
    }

    public void showAd() {
        showAd(false, 0);
    }

    /**
     * @param afterVideo true when the splash follows a rewarded video, whose end code is then
     *                   reported once the splash ends
     */
    public void showAd(final boolean afterVideo, final int videoCode) {
        final SplashView splashView = new SplashView(activity);
        // The view is added before loading and matches the parent on both axes, so it covers the
        // game at once. onAdDismissed relies on it still having a parent.
        activity.addContentView(splashView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        splashView.load(AD_ID, new AdParam.Builder().build(), new SplashView.SplashAdLoadListener() {
            @Override
            public void onAdDismissed() {
                ((ViewGroup) splashView.getParent()).removeView(splashView);
                if (afterVideo) {
                    AppActivity.app.playVideoFinish(videoCode);
                } else {
                    AppActivity.app.showSplashFinish();
                }
            }
        });
    }
}
