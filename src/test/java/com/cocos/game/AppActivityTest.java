/*
 * Checks AppActivity's start-up, agreements, sign-in, dialogs and small bridge helpers. It reads
 * the results from saved preferences, started intents, dialogs, toasts, the vibrator and the JS
 * calls logged by the bridge. Tests that need a particular HMS outcome set the static fields those
 * classes read, such as JosAppsClient.failCode or HuaweiIdAuthManager.signedIn, before launch;
 * GameCase resets them before each test.
 */
package com.cocos.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;

import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class AppActivityTest extends GameCase {

    @Test
    public void startStoresHwAgreementAndReportsResumeAndPause() {
        launch();
        // Launch alone stores the HMS agreement as 1 under showHwPrivate but does not initialise
        // the game, which also waits for the user agreement.
        assertEquals(1, prefs().getInt("showHwPrivate", 0));
        assertFalse(AppActivity.isInitGame);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(List.of("CallJni.onGameShow();"), jsCalls());
        controller.pause();
        assertEquals("CallJni.onGameHide();", lastJsCall());
        // The expected order is the buoy shown twice during launch, then hidden once on pause.
        assertEquals(List.of("buoy shown", "buoy shown", "buoy hidden"), logs("BuoyClient"));
    }

    @Test
    public void userAgreementInitsGameOnceThenSignsInAfterDelay() {
        launch();
        AppActivity.setUserAgreed();
        assertEquals(1, prefs().getInt("showCocosPrivate", 0));
        // The banner is kept so the test can check that a second initGame reuses it: the game is
        // initialised only once.
        BannerAds banner = AppActivity.banner;
        assertNotNull(banner);
        AppActivity.initGame();
        assertSame(banner, AppActivity.banner);
        // Sign-in is delayed. Nothing has started after one second, and the sign-in screen,
        // requested with SIGN_IN_INTENT, appears after the next second.
        run(1);
        assertNull(shadowOf(activity).getNextStartedActivity());
        run(1);
        assertEquals(AppActivity.SIGN_IN_INTENT, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void initGameWaitsForBothAgreements() {
        // With the JOS init failing on code 1, no dialog is expected, and the user agreement alone
        // leaves the game uninitialised and no banner made.
        JosAppsClient.failCode = 1;
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        AppActivity.setUserAgreed();
        assertFalse(AppActivity.isInitGame);
        assertNull(AppActivity.banner);
    }

    @Test
    public void signedInAccountLogsInSilently() {
        // An account that is already signed in lets loginHw succeed without opening the sign-in
        // screen.
        HuaweiIdAuthManager.signedIn = new AuthHuaweiId("player");
        launch();
        AppActivity.loginHw();
        assertTrue(AppActivity.isLoginSuccess);
        assertEquals("CallJni.loginSuccess();", lastJsCall());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void signInScreenResultGivesLoginOrLoginButton() {
        launch();
        AppActivity.loginHw();
        Intent signIn = shadowOf(activity).getNextStartedActivity();
        // Each result is paired by index with the call expected. No data, an empty result and
        // status code 2001 all show the login button; only status code 0 logs in.
        String[] results = {null, "", "{\"status\":{\"statusCode\":0}}", "{\"status\":{\"statusCode\":2001}}"};
        String[] answers = {"CallJni.showHWLoginBtn();", "CallJni.showHWLoginBtn();", "CallJni.loginSuccess();", "CallJni.showHWLoginBtn();"};
        for (int i = 0; i < results.length; i++) {
            ShadowLog.clear();
            Intent data = results[i] == null ? null : new Intent().putExtra("HUAWEIID_SIGNIN_RESULT", results[i]);
            shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, data);
            assertEquals(results[i], List.of(answers[i]), jsCalls());
        }
    }

    @Test
    public void refusedJosInitAndAntiAddictionOfferOnlyExit() {
        // With failCode 7401 the test expects the refusal dialog, and after endPlayTime the
        // anti-addiction dialog; both must offer exit only.
        JosAppsClient.failCode = 7401;
        launch();
        assertExitOnly("您没有同意授权，无法进行游戏");
        JosAppsClient.endPlayTime();
        assertExitOnly("根据防成谜规定，您当前无法游戏！");
    }

    /**
     * Exit only means the positive button reads 退出 and the negative button is hidden.
     */
    private static void assertExitOnly(String message) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(dialog).getMessage());
        assertEquals("退出", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
    }

    @Test
    public void exitDialogFromBridgeAndBackKeyClosesOnNo() {
        launch();
        AppActivity.showExitDialog();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否要退出游戏？", shadowOf(dialog).getMessage());
        // Tapping 否 is expected to close the dialog; run(0) drains the main looper before the
        // check.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        run(0);
        assertFalse(dialog.isShowing());
        // The back key opens the same exit dialog. Each opening, from the bridge or from the key,
        // also logs javaShowExitDialog to the game.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("否", ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).getText());
        assertEquals(List.of("CallJni.onGameShow();", "CallJni.javaShowExitDialog();", "CallJni.javaShowExitDialog();"), jsCalls());
    }

    @Test
    public void publishedUpdateOpensUpdateDialog() {
        // The published version's name is expected as the update dialog's message.
        AppUpdateClient.published = new ApkUpgradeInfo("2.0.0");
        launch();
        assertEquals("2.0.0", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void smallCalls() {
        launch();
        AppActivity.setUserAgreed();
        Vibrator vibrator = (Vibrator) activity.getSystemService(Activity.VIBRATOR_SERVICE);
        // Short and long vibrations are expected to last 30 ms and 400 ms.
        AppActivity.vibrateShort();
        assertEquals(30, shadowOf(vibrator).getMilliseconds());
        AppActivity.vibrateLong();
        assertEquals(400, shadowOf(vibrator).getMilliseconds());
        assertEquals("1.0.0", AppActivity.getAndroidVersion());
        AppActivity.showToast("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        AppActivity.openHtmlUrl("https://example.com/page");
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://example.com/page", page.getDataString());
        // openApp targets the store's details page for the package and pins the intent to
        // com.huawei.appmarket.
        AppActivity.openApp("com.example.game");
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.example.game", market.getDataString());
        assertEquals("com.huawei.appmarket", market.getPackage());
        assertFalse(AppActivity.getIsTestVer());
        assertEquals(150, AppActivity.dip2px(50));
    }

    @Test
    public void badConfigJsonKeepsVidFollowSplash() {
        // Only the first text sets a value. A non-numeric field and text that isn't JSON both
        // leave 2 in place. No launch is needed, because the value is static state.
        AppActivity.sendConfigJsonText("{\"vidFollowSplash\":2}");
        AppActivity.sendConfigJsonText("{\"vidFollowSplash\":\"often\"}");
        AppActivity.sendConfigJsonText("not json");
        assertEquals(2, AppActivity.vidFollowSplash);
    }
}
