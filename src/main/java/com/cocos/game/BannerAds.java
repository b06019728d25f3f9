/*
 * Keeps one bottom banner ad over the game. init builds the view and attaches it full-width and 50
 * dp tall at the bottom of the activity's content, then starts loading it while it is hidden.
 * showBanner and hideBanner only switch its visibility, so both need init to have run first.
 */
package com.cocos.game;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerView;

/**
 * 底部Banner广告，初始化时加载并隐藏
 */
public class BannerAds {

    private static final String AD_ID = "testw6vs28auh3";
    private BannerView bannerView;

    public void init(Activity activity) {
        bannerView = new BannerView(activity);
        bannerView.setAdId(AD_ID);
        bannerView.setVisibility(View.GONE);
        activity.addContentView(bannerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppActivity.dip2px(50), Gravity.BOTTOM));
        bannerView.loadAd(new AdParam.Builder().build());
    }

    public void showBanner() {
        bannerView.setVisibility(View.VISIBLE);
    }

    public void hideBanner() {
        bannerView.setVisibility(View.GONE);
    }
}
