package com.huawei.hms.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;

/**
 * Part of the Huawei Ads stand-in: an interstitial. A load completes on the main looper; shown,
 * a purple placeholder plays for 3 s or until tapped, then the ad is closed.
 */
public class InterstitialAd {

    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {}

    public void setAdId(String adId) {}

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdParam adParam) {
        AdPlaceholder.post(() -> loaded = true, 0);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity) {
        loaded = false;
        AdPlaceholder.showFullScreen(activity, Color.rgb(106, 27, 154), 3000, playedOut -> adListener.onAdClosed());
    }
}
