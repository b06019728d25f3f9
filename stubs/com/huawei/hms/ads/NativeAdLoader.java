package com.huawei.hms.ads;

import android.content.Context;

/** Part of the Huawei Ads stand-in: loads a native ad for an ad ID on the main looper. */
public class NativeAdLoader {

    public interface NativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    private final String adId;

    public NativeAdLoader(Context context, String adId) {
        this.adId = adId;
    }

    public void loadAd(AdParam adParam, NativeAdLoadedListener listener) {
        AdPlaceholder.post(() -> listener.onNativeAdLoaded(new NativeAd("广告", "原生广告 " + adId)), 0);
    }
}
