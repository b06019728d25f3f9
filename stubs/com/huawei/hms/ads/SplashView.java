package com.huawei.hms.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

/** Part of the Huawei Ads stand-in: a splash ad; it shows an orange placeholder for 3 s. */
public class SplashView extends FrameLayout {

    public abstract static class SplashAdLoadListener {
        public abstract void onAdDismissed();
    }

    public SplashView(Context context) {
        super(context);
    }

    public void load(String adId, AdParam adParam, SplashAdLoadListener listener) {
        AdPlaceholder.post(() -> addView(AdPlaceholder.make(getContext(), Color.rgb(230, 81, 0))), 0);
        AdPlaceholder.post(listener::onAdDismissed, 3000);
    }
}
