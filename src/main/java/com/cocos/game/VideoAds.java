/*
 * Plays a rewarded video and turns its events into one end code for the game. The ad is loaded at
 * init and again after each show attempt. onRewarded sets a flag, and the close handler reads that
 * flag. A show with nothing loaded reports 0 without playing anything.
 */
package com.cocos.game;

import android.app.Activity;
import android.util.Log;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.RewardAd;
import com.huawei.hms.ads.RewardAdStatusListener;

/**
 * 激励视频，结束码：1 获得奖励，2 奖励前关闭，0 未加载
 */
public class VideoAds {

    private static final String TAG = "VideoAds";
    private static final String AD_ID = "testx9dtjwj8hp";
    private Activity activity;
    private RewardAd rewardAd;
    private boolean rewarded;

    public void init(Activity activity) {
        this.activity = activity;
        rewardAd = new RewardAd(activity, AD_ID);
        load();
    }

    private void load() {
        rewardAd.loadAd(new AdParam.Builder().build());
    }

    public void showVideo() {
        if (!rewardAd.isLoaded()) {
            Log.e(TAG, "激励视频未加载");
            AppActivity.app.showVideoFinish(0);
            load();
            return;
        }
        // The flag is cleared before each show, so a reward from the previous video cannot turn a
        // later early close into code 1.
        rewarded = false;
        rewardAd.show(activity, new RewardAdStatusListener() {
            @Override
            public void onRewarded() {
                rewarded = true;
            }

            @Override
            public void onRewardAdClosed() {
                AppActivity.app.showVideoFinish(rewarded ? 1 : 2);
                load();
            }
        });
    }
}
