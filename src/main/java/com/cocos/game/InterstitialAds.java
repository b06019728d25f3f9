/*
 * Runs an interstitial ad that is reloaded after every use. init sets the close listener and
 * starts the first load, and each close reports 1 to the app and loads the next one. Asking to
 * show before an ad has loaded reports 0 at once and starts another load instead.
 */
package com.cocos.game;

import android.app.Activity;
import android.util.Log;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.InterstitialAd;

/**
 * 插屏广告，关闭后加载下一个
 */
public class InterstitialAds {

    private static final String TAG = "InterstitialAds";
    private static final String AD_ID = "testb4znbuh3n2";
    private Activity activity;
    private InterstitialAd interstitialAd;

    public void init(Activity activity) {
        this.activity = activity;
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdId(AD_ID);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                AppActivity.app.playInterstitialFinish(1);
                load();
            }
        });
        load();
    }

    private void load() {
        interstitialAd.loadAd(new AdParam.Builder().build());
    }

    public void showInterstitialAd() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show(activity);
        } else {
            Log.e(TAG, "插屏广告未加载");
            // The game still gets an answer, 0, so it is not left waiting for a close that will
            // not come.
            AppActivity.app.playInterstitialFinish(0);
            load();
        }
    }
}
