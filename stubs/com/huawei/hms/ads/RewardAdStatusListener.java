package com.huawei.hms.ads;

/** Part of the Huawei Ads stand-in: the events of a rewarded video that is shown. */
public abstract class RewardAdStatusListener {
    public abstract void onRewarded();
    public abstract void onRewardAdClosed();
}
