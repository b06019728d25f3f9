package com.huawei.hms.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

/** Part of the Huawei Ads stand-in: a banner; once loaded it shows a blue placeholder. */
public class BannerView extends FrameLayout {

    public BannerView(Context context) {
        super(context);
    }

    public void setAdId(String adId) {}

    public void loadAd(AdParam adParam) {
        AdPlaceholder.post(() -> addView(AdPlaceholder.make(getContext(), Color.rgb(21, 101, 192))), 0);
    }
}
