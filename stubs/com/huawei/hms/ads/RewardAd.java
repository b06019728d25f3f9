package com.huawei.hms.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;

/**
 * Part of the Huawei Ads stand-in: a rewarded video. A load completes on the main looper; shown,
 * a green placeholder plays for 5 s and rewards, or is closed by a tap before the reward.
 */
public class RewardAd {

    private boolean loaded;

    public RewardAd(Context context, String adId) {}

    public void loadAd(AdParam adParam) {
        AdPlaceholder.post(() -> loaded = true, 0);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity, RewardAdStatusListener listener) {
        loaded = false;
        AdPlaceholder.showFullScreen(activity, Color.rgb(46, 125, 50), 5000, playedOut -> {
            if (playedOut) listener.onRewarded();
            listener.onRewardAdClosed();
        });
    }
}
