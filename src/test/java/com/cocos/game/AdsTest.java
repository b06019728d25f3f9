/*
 * Drives each ad type through AppActivity's static bridge calls and checks the results in two
 * places: the views laid over the game's content, and the JS calls logged by the bridge. Most
 * tests first give both agreements and let a second pass so the ads have loaded. The main looper
 * clock is then advanced with run so that timed ad events fire.
 */
package com.cocos.game;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.huawei.hms.ads.BannerView;
import com.huawei.hms.ads.NativeView;
import com.huawei.hms.ads.SplashView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import static org.junit.Assert.*;

public class AdsTest extends GameCase {

    /** Both agreements given and the ads loaded. */
    private void ready() {
        launch();
        AppActivity.setUserAgreed();
        // The tests treat one second on the main looper as enough for the ads started by the
        // agreement to finish loading.
        run(1);
    }

    @Test
    public void bannerShowsAndHides() {
        ready();
        AppActivity.showBannerAd();
        // shown lists hidden views too, so the banner attached at init is found whatever its
        // visibility.
        BannerView banner = shown(BannerView.class).get(0);
        assertEquals(View.VISIBLE, banner.getVisibility());
        AppActivity.hideBannerAd();
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void interstitialReportsWhenClosed() {
        ready();
        AppActivity.playInterstitialAd();
        // The test expects the interstitial to still be playing after two seconds, with no close
        // reported yet; two more seconds end it.
        run(2);
        assertNotEquals("CallJni.showInterstitialAdFinish(\"1\");", lastJsCall());
        run(2);
        assertEquals("CallJni.showInterstitialAdFinish(\"1\");", lastJsCall());
    }

    @Test
    public void showWithNothingLoadedReportsZero() {
        // There is no run after the agreement, so neither ad has loaded and both report 0 at once,
        // after the onGameShow logged at launch.
        launch();
        AppActivity.setUserAgreed();
        AppActivity.playInterstitialAd();
        AppActivity.playVideoAd();
        assertEquals(List.of("CallJni.onGameShow();", "CallJni.showInterstitialAdFinish(\"0\");", "CallJni.showVideoFinish(\"0\");"), jsCalls());
    }

    @Test
    public void vidFollowSplashPutsSplashBetweenVideoAndItsCode() {
        ready();
        // Rows are vidFollowSplash 0 to 3 and columns are end codes 1 and 2; true means a splash
        // is expected between the video and its code. So 0 never adds one, 1 always does, 2 adds
        // one only after an early close, and 3 only after a full reward.
        boolean[][] splashFor = {{false, false}, {true, true}, {false, true}, {true, false}};
        for (int follow = 0; follow < 4; follow++) {
            for (int code = 1; code <= 2; code++) {
                ShadowLog.clear();
                AppActivity.sendConfigJsonText("{\"vidFollowSplash\":" + follow + "}");
                AppActivity.playVideoAd();
                if (code == 1) {
                    // Five seconds let the video play to its end, which gives code 1.
                    run(5);
                } else {
                    // Tapping the topmost view, the playing video, closes it early and gives code
                    // 2. run(0) then delivers the end event, which is posted with no delay.
                    ViewGroup content = activity.findViewById(android.R.id.content);
                    content.getChildAt(content.getChildCount() - 1).performClick();
                    run(0);
                }
                String finish = "CallJni.showVideoFinish(\"" + code + "\");";
                String when = "vidFollowSplash " + follow + ", code " + code;
                assertEquals(when, splashFor[follow][code - 1], shown(SplashView.class).size() == 1);
                assertEquals(when, !splashFor[follow][code - 1], jsCalls().contains(finish));
                // Four more seconds let any splash end, so every case finishes with exactly its
                // one finish call and no splash left.
                run(4);
                assertEquals(when, List.of(finish), jsCalls());
                assertTrue(shown(SplashView.class).isEmpty());
            }
        }
    }

    @Test
    public void nativeAdsShowAndHideByType() {
        ready();
        AppActivity.showNativeAd(1, true, 1);
        AppActivity.showNativeAd(2, true, 0);
        AppActivity.showNativeAd(3, false, 0);
        AppActivity.showNativeAd(4, false, 0);
        List<NativeView> natives = shown(NativeView.class);
        assertEquals(3, natives.size());
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) natives.get(0).getLayoutParams()).gravity);
        assertEquals(Gravity.CENTER, ((FrameLayout.LayoutParams) natives.get(1).getLayoutParams()).gravity);
        // Height comes from styleType: 320 dp for a nonzero style against 160 dp for 0, so the
        // first view is expected to be the taller one.
        assertTrue(natives.get(0).getLayoutParams().height > natives.get(1).getLayoutParams().height);
        // The test reads a click listener on the ad's outer box as a tap anywhere counting for
        // that ad, and its absence as only the button counting.
        assertTrue(natives.get(0).getChildAt(0).hasOnClickListeners());
        assertFalse(natives.get(1).getChildAt(0).hasOnClickListeners());
        assertEquals(View.VISIBLE, shown(BannerView.class).get(0).getVisibility());
        AppActivity.hideNativeAd(2);
        AppActivity.hideNativeAd(4);
        assertEquals(3, shown(NativeView.class).size());
        AppActivity.hideNativeAd(1);
        assertEquals(View.GONE, shown(BannerView.class).get(0).getVisibility());
        AppActivity.hideNativeAd(3);
        assertEquals(List.of(natives.get(2)), shown(NativeView.class));
        ViewGroup box = (ViewGroup) natives.get(2).getChildAt(0);
        // The last child of the box is the 关闭 button; clicking it is expected to remove the view
        // and report showNativeFinish.
        box.getChildAt(box.getChildCount() - 1).performClick();
        assertTrue(shown(NativeView.class).isEmpty());
        assertEquals("CallJni.showNativeFinish();", lastJsCall());
    }

    @Test
    public void splashShowsThenReportsFinish() {
        ready();
        AppActivity.showSplashAD();
        assertEquals(1, shown(SplashView.class).size());
        // Four seconds let the splash end on its own.
        run(4);
        assertTrue(shown(SplashView.class).isEmpty());
        assertEquals("CallJni.showSplashFinish();", lastJsCall());
    }

    @Test
    public void adCallsBeforeInitAdDoNothing() {
        // Without the user agreement nothing is initialised, so every ad call is expected to do
        // nothing: no view over the game, and no JS call besides onGameShow even after ten
        // seconds.
        launch();
        AppActivity.showBannerAd();
        AppActivity.playInterstitialAd();
        AppActivity.playVideoAd();
        AppActivity.showSplashAD();
        for (int type = 1; type <= 4; type++) {
            AppActivity.showNativeAd(type, true, 0);
            AppActivity.hideNativeAd(type);
        }
        run(10);
        assertEquals(List.of("CallJni.onGameShow();"), jsCalls());
        assertTrue(shown(View.class).isEmpty());
    }
}
