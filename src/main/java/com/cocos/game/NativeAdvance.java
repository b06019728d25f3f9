package com.cocos.game;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.NativeAd;
import com.huawei.hms.ads.NativeAdLoader;
import com.huawei.hms.ads.NativeView;

/**
 * 原生广告：标题、描述、查看和关闭按钮，NativeAdvanceBanner 在底部，NativeAdvanceInsert 在中间
 */
public abstract class NativeAdvance {

    private static final String TAG = "NativeAdvance";
    private final int gravity;
    private String adId;
    private Activity activity;
    private NativeAd nativeAd;
    private NativeView nativeView;

    protected NativeAdvance(String adId, int gravity) {
        this.adId = adId;
        this.gravity = gravity;
    }

    /**
     * 在 init 之前调用，换成另一个广告位
     */
    public void changeNativeID(String adId) {
        this.adId = adId;
    }

    public void init(Activity activity) {
        this.activity = activity;
        new NativeAdLoader(activity, adId).loadAd(new AdParam.Builder().build(), ad -> nativeAd = ad);
    }

    /**
     * @param isTouch     true: a tap anywhere on the ad counts as a click; false: only its 查看 button
     * @param refreshDur  seconds between refreshes; every caller passes 0
     * @param scene       the game scene that shows it; every caller passes ""
     * @param styleType   0: the small view, any other value: the large one
     * @param isRefresh   whether this show is a refresh; every caller passes false
     */
    public void showAd(boolean isTouch, int refreshDur, String scene, int styleType, boolean isRefresh) {
        if (nativeAd == null) {
            Log.e(TAG, "原生广告未加载");
            return;
        }
        hideAd();
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.DKGRAY);
        TextView title = new TextView(activity);
        title.setText(nativeAd.getTitle());
        title.setTextColor(Color.WHITE);
        TextView description = new TextView(activity);
        description.setText(nativeAd.getDescription());
        description.setTextColor(Color.WHITE);
        Button action = new Button(activity);
        action.setText("查看");
        Button close = new Button(activity);
        close.setText("关闭");
        close.setOnClickListener(v -> {
            hideAd();
            AppActivity.showNativeFinish();
        });
        box.addView(title);
        box.addView(description);
        box.addView(action);
        box.addView(close);
        nativeView = new NativeView(activity);
        nativeView.addView(box);
        nativeView.setNativeAd(nativeAd);
        nativeView.setCallToActionView(isTouch ? box : action);
        int height = AppActivity.dip2px(styleType == 0 ? 160 : 320);
        activity.addContentView(nativeView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, gravity));
    }

    public void hideAd() {
        if (nativeView != null) {
            ((ViewGroup) nativeView.getParent()).removeView(nativeView);
            nativeView = null;
        }
    }
}
