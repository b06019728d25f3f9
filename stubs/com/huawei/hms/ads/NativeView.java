package com.huawei.hms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Part of the Huawei Ads stand-in: the frame of a native ad that the game draws itself. A tap on
 * the call-to-action view is the ad's click, which the stand-in logs instead of opening the ad.
 */
public class NativeView extends FrameLayout {

    private NativeAd nativeAd;

    public NativeView(Context context) {
        super(context);
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public void setCallToActionView(View view) {
        view.setOnClickListener(v -> Log.i("NativeView", "ad clicked: " + nativeAd.getDescription()));
    }
}
