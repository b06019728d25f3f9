package com.huawei.hms.ads;

/** Part of the Huawei Ads stand-in: the events of an interstitial ad. */
public abstract class AdListener {
    public abstract void onAdClosed();
}
