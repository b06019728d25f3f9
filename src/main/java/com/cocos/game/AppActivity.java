/*
 * Hosts a Cocos game on Android and bridges it to HMS game services and ad objects, with JS
 * calling the public static methods and Java reporting back by evaluating `CallJni.*` strings on
 * the game thread. State is shared through static fields: `app` and `context` point at the current
 * instance, and flags track login and one-time init. `onCreate` starts JOS init, whose success
 * stores the `showHwPrivate` flag, while `setUserAgreed` stores `showCocosPrivate` and schedules a
 * login. Both paths call `initGame`, which builds the vibrator and ads only once both stored flags
 * are set. Login tries `silentSignIn` first and falls back to an interactive intent whose result
 * arrives through `onActivityResult`.
 */
package com.cocos.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.cocos.lib.CocosActivity;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.cocos.service.SDKWrapper;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.api.HuaweiMobileServicesUtil;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.AntiAddictionCallback;
import com.huawei.hms.jos.AppParams;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.GameScopes;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.api.entity.auth.Scope;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.result.HuaweiIdAuthResult;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;
import com.huawei.hms.utils.ResourceLoaderUtil;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 游戏主 Activity，接入华为游戏服务
 */
public class AppActivity extends CocosActivity {

    /**
     * Request code for the interactive sign-in intent; `hwOnActivityResult` routes only this code
     * to `handleSignInResult`.
     */
    public  static final int SIGN_IN_INTENT = 3000;
    /**
     * Both are set to the same instance in `onCreate`, before `initJosApps` runs, because its
     * success listener and every static helper reach the activity through them.
     */
    public static AppActivity app,context;
    public static  String TAG = "AppActivity";
    /**
     * Set when a sign-in attempt starts and cleared on silent success or on an `ApiException`
     * failure; together with `isLoginSuccess` it stops `sign` from starting a second attempt.
     */
    public static boolean isLogining = false; //是否在登陆中
    public static boolean isLoginSuccess = false; //是否登录成功
    /**
     * Makes `initGame` build the vibrator and ads at most once per process, even though both the
     * JOS init success and `setUserAgreed` call it.
     */
    public static boolean isInitGame = false; //是否初始化过
    /**
     * Assigned only in `initGame`, so the vibrate helpers need both agreements to have been stored
     * first.
     */
    private static Vibrator myVibrator;

    /**
     * The ad objects stay null until `initAd` runs from `initGame`; the show/hide wrappers check
     * for null, so calls made before that are dropped.
     */
    public static BannerAds banner;
    private static InterstitialAds interstitial;
    public static VideoAds video;
    public NativeAdvanceBanner nativeBanner = null;
    public NativeAdvanceInsert nativeInsert = null;
    private NativeAdvanceInsert nativeOtherInsert = null;
    public static SplashAds splash;

    public static openHtml html;

    /**
     * Read by `showVideoFinish` to decide whether a splash ad follows a rewarded video; 0 by
     * default, and set from JS config by `sendConfigJsonText`.
     */
    public static int vidFollowSplash = 0;
    public static int bigNativeRefreshDur = 30; //banner大原生翻新间隔秒
    public static int gameBottomNativeOffDur = 30; //首页底部原生关闭间隔秒(倒计时)
    public static int bottomNativeRefreshDur = 30; //不同场景常驻底部原生翻新间隔(倒计时)

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SDKWrapper.shared().init(this);

        forceFullScreen();
        hideVirtualButton();

        app = this;
        context = this;

        initJosApps(this);

        html = new openHtml();
        html.init(context);

        umengManager.getInstance().preInit(this);
        umengManager.getInstance().uMGameAgent(this);



    }

    /**
     * The `KITKAT` check guards `SYSTEM_UI_FLAG_IMMERSIVE_STICKY`. This is called again on resume,
     * after login and after the exit dialog's "否" button, to reapply hidden bars.
     */
    private void hideVirtualButton() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 隐藏虚拟按键，并且全屏
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    private void forceFullScreen(){
        WindowManager.LayoutParams lp = getWindow().getAttributes();

        int flag = 0;
        try {
            //内容延伸到刘海区域，隐藏状态栏和底部栏
            Field flag_layoutInDisplayCutoutMode = lp.getClass().getField("layoutInDisplayCutoutMode");
            Field flag_layoutInDisplayCutoutMode_shortEdges = lp.getClass().getDeclaredField("LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES");
            int shortEdgesFlag = flag_layoutInDisplayCutoutMode_shortEdges.getInt(null);
            flag_layoutInDisplayCutoutMode.setInt(lp, shortEdgesFlag);

            //全屏状态栏：SYSTEM_UI_FLAG_LAYOUT_STABLE | SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            flag |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            flag |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            flag |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            flag |= View.SYSTEM_UI_FLAG_FULLSCREEN;
            flag |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

            // 通过反射获取SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            Field immersiveStickyField = View.class.getDeclaredField("SYSTEM_UI_FLAG_IMMERSIVE_STICKY");
            int immersiveStickyFlag = immersiveStickyField.getInt(null);
            flag |= immersiveStickyFlag;

            // Sets the same immersive flag set as `hideVirtualButton`, but here the sticky flag
            // value is fetched reflectively.
            this.getWindow().getDecorView().setSystemUiVisibility(flag);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume(){
        super.onResume();
        SDKWrapper.shared().onResume();
        // The floating buoy is shown while the game is in front and hidden again in `onPause`.
        Games.getBuoyClient(this).showFloatWindow();
        Games.getPlayersClient(this).getGamePlayer();
        this.hideVirtualButton();
        // Tells JS the game is visible; `onPause` sends the matching `onGameHide`.
        AppActivity.onGameShow();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKWrapper.shared().onPause();
        Games.getBuoyClient(this).hideFloatWindow();
        AppActivity.onGameHide();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the task-root instance forwards destroy to `SDKWrapper`; any other instance returns
        // right after `super.onDestroy`.
        if (!isTaskRoot()) {
            return;
        }
        SDKWrapper.shared().onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKWrapper.shared().onNewIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKWrapper.shared().onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKWrapper.shared().onStop();
    }


    @Override
    public void onBackPressed() {
        SDKWrapper.shared().onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SDKWrapper.shared().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        SDKWrapper.shared().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        SDKWrapper.shared().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        SDKWrapper.shared().onStart();
        super.onStart();
    }

    @Override
    public void onLowMemory() {
        SDKWrapper.shared().onLowMemory();
        super.onLowMemory();
    }

    /**
     * 进入后台
     */
    public static void onGameHide(){
        Log.e(TAG, "===进入后台===");
        // `evalString` is posted to the Cocos game thread, where the JS engine runs; this callback
        // is invoked from `onPause` on the UI thread.
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                CocosJavascriptJavaBridge.evalString(String.format("CallJni.onGameHide();"));
            }
        });
    }

    /**
     * 回到游戏
     */
    public static void onGameShow(){
        Log.e(TAG, "===回到游戏===");
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                CocosJavascriptJavaBridge.evalString(String.format("CallJni.onGameShow();"));
            }
        });
    }

    public static void vibrateShort() {
        // Durations are in milliseconds: 30 here and 400 in `vibrateLong`.
        if(myVibrator.hasVibrator()) {
            myVibrator.vibrate(30);
        }
    }

    public static void vibrateLong() {
        if(myVibrator.hasVibrator()) {
            myVibrator.vibrate(400);
        }
    }

    /**
     * Called only from `initGame`. Each ad object gets this activity in `init`, which is how their
     * finish callbacks reach the instance methods below.
     */
    public void initAd(){
        banner =new BannerAds();
        banner.init(this);

        interstitial = new InterstitialAds();
        interstitial.init(this);

        video = new VideoAds();
        video.init(this);

        nativeBanner = new NativeAdvanceBanner();
        nativeBanner.init(this);

        nativeInsert = new NativeAdvanceInsert();
        nativeInsert.init(this);

        nativeOtherInsert = new NativeAdvanceInsert();
        // The second native insert gets its own ID before `init` is called on it; `showNativeAd`
        // type 4 uses this object.
        nativeOtherInsert.changeNativeID("g4ea72ct3b");
        nativeOtherInsert.init(this);

        splash=new SplashAds();
        splash.init(this);

    }

    /**
     * Expects JSON with an integer `vidFollowSplash`. A missing key or malformed text throws
     * `JSONException`, which is only logged and leaves the previous value in place.
     */
    public static void sendConfigJsonText(String msg) {

        try {
            JSONObject jsonData = new JSONObject(msg);
            vidFollowSplash = jsonData.getInt("vidFollowSplash");
            Log.e(TAG, "sendConfigJsonText: " + msg);
        } catch (JSONException e) {
            Log.e(TAG, "sendConfigJsonText: err=" + e.toString() );
            e.printStackTrace();
        }

    }

    public static int dip2px( int dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 50 dp at density 2.75 gives
        // 137.5 + 0.5 = 138.
        return (int) (dpValue * scale + 0.5f);
    }

    public static void showBannerAd(){
        Log.e(TAG, "==== java显示Banner ====");
        if(banner != null){
            // Ad views are touched on the UI thread because these static methods are invoked from
            // the game thread.
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    banner.showBanner();
                }
            });
        }
    }

    public static void hideBannerAd(){
        Log.e(TAG, "==== java隐藏Banner ====");
        if(banner != null){
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    banner.hideBanner();
                }
            });
        }
    }

    public static void playVideoAd(){
        Log.e(TAG, "==== java播放视频 ====");
        if(video != null){
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    video.showVideo();
                }
            });
        }
    }

    public void showVideoFinish(int isSuccess){
        Log.e(TAG, "==== java激励视频结束回调 ====" + isSuccess );
        Log.e(TAG, "==== vidFollowSplash ====" + vidFollowSplash );
        // Picks whether a splash ad follows the video. Value 1 always shows it, 2 only when
        // `isSuccess` is 2, and 3 only when `isSuccess` is 1. For example, with `vidFollowSplash`
        // 3 and `isSuccess` 2, the result goes straight to JS via `playVideoFinish(2)`; 0 always
        // goes straight to JS.
        if ( vidFollowSplash == 1 || (vidFollowSplash == 2 && isSuccess == 2) || (vidFollowSplash == 3 && isSuccess == 1)){
            Log.e(TAG, "====视频结束展示开屏====" );
            // The result code is handed to the splash ad here instead of being sent to JS by
            // `playVideoFinish` in this method.
            splash.showAd(true, isSuccess);
        } else {
            playVideoFinish(isSuccess);
        }
    }

    public void playVideoFinish(int isSuccess){
        Log.e(TAG, "==== java激励视频结束回调 ====");
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                // `%s` turns the int into a quoted JS string, so JS receives e.g.
                // `CallJni.showVideoFinish("1")` rather than a number.
                CocosJavascriptJavaBridge.evalString(String.format("CallJni.showVideoFinish(\"%s\");", isSuccess));
            }
        });
    }

    public static void playInterstitialAd(){
        Log.e(TAG, "==== java显示插屏广告 ====");
        if(interstitial != null){
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    interstitial.showInterstitialAd();
                }
            });
        }
    }

    public void playInterstitialFinish(int isSuccess){
        Log.e(TAG, "==== java插屏广告关闭回调 ====");
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                CocosJavascriptJavaBridge.evalString(String.format("CallJni.showInterstitialAdFinish(\"%s\");", isSuccess));
            }
        });
    }

    /**
     * 显示原生
     */
    public static void showNativeAd(int type, boolean isTouch, int styleType){
        Log.e(TAG, "==== java显示原生 ====" + " type=" + type + " isTouch=" +isTouch +  " styleType=" +styleType );

        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Type 1 shows the native banner together with the regular banner, 3 the native
                // insert and 4 the second insert; 2 and any other value do nothing.
                switch (type){
                    case 1:
                        if (context.nativeBanner != null) {

                            context.nativeBanner.showAd(isTouch, 0, "", styleType, false);

                            context.banner.showBanner();
                        }
                        break;
                    case 2:
                        break;
                    case 3:
                        if (context.nativeInsert != null) context.nativeInsert.showAd(isTouch, 0, "", 0, false);
                        break;
                    case 4:
                        if (context.nativeOtherInsert != null) context.nativeOtherInsert.showAd(isTouch, 0, "", 0, false);
                        break;
                }

            }
        });


    }

    /**
     * 隐藏原生
     */
    public static void hideNativeAd(int type){
        Log.e(TAG, "==== java隐藏原生 ====" + type);

        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Type 1 hides both the native banner and the regular banner, and type 3 hides the
                // native insert; any other value does nothing.
                switch (type){
                    case 1:
                        if (context.nativeBanner != null) {
                            context.nativeBanner.hideAd();
                            context.banner.hideBanner();
                        }
                        break;
                    case 2:
                        break;
                    case 3:
                        if (context.nativeInsert != null) context.nativeInsert.hideAd();
                        break;
                }

            }
        });
    }

    /**
     * 原生广告关闭回调
     */
    public static void showNativeFinish(){
        Log.e(TAG, "==== java原生关闭回调 ====");
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                CocosJavascriptJavaBridge.evalString(String.format("CallJni.showNativeFinish();"));
            }
        });
    }

    public static void showSplashAD(){
        Log.e(TAG, "==== java显示插屏视频 ====");
        if(splash != null){
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    splash.showAd();
                }
            });
        }
    }

    public void showSplashFinish(){
        Log.e(TAG, "==== java开屏视频关闭回调 ====");
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                CocosJavascriptJavaBridge.evalString(String.format("CallJni.showSplashFinish();"));
            }
        });
    }

    /**
     * 显示退出对话框
     */
    public static void javaShowExitDialog(){
        Log.e(TAG, "==== java调用退出对话框 ====");
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                CocosJavascriptJavaBridge.evalString(String.format("CallJni.javaShowExitDialog();"));
            }
        });
    }

        /*
     * 退出游戏
     */
    public static void exitGame(final Activity activity){

        // JS is told first, then the native confirm dialog is built on the UI thread; "是" ends the
        // process through `exitApp`.
        javaShowExitDialog();

        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("提示");
                builder.setMessage("是否要退出游戏？");
                builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppActivity.exitApp();
                    }
                });
                builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Dismissing with "否" keeps the game running, so the immersive flags are
                        // reapplied.
                        app.hideVirtualButton();
                    }
                });
                builder.show();
            }
        });


    }

    public static void showExitDialog(){

        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                exitGame(app);
            }
        });
    }

    public static String getAndroidVersion(){

        String versionName = "";

        try {
            // Returns this app's own `versionName` from its package info, or "" if the package
            // lookup throws `NameNotFoundException`.
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionName = "";
        }

        Log.e(TAG, "==== java获取版本号名称 ====" + versionName);

        return versionName;
    }

    public static void openHtmlUrl(final String url){

        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // `html` is created in `onCreate`, so this works before the privacy agreements are
                // stored.
                html.openUrl(url);
            }
        });

    }

    public static void setUserAgreed() {
        Log.e(TAG, "==== java 用户同意隐私协议 ====");
        context.runOnUiThread(() -> {
            // `apply` writes asynchronously but updates the in-memory preferences at once, so the
            // `initGame` call just below already sees `showCocosPrivate` = 1.
            SharedPreferences share_preferences = context.getSharedPreferences("user_info", Activity.MODE_PRIVATE);
            share_preferences.edit().putInt("showCocosPrivate", 1).apply();
            // Login is scheduled before `initGame`; `initGame` still waits for `showHwPrivate` if
            // JOS init has not succeeded yet.
            context.delayLogin();
            AppActivity.initGame();
        });
    }

    private void delayLogin(){
        //延迟1.5秒后登录
        new Handler().postDelayed(new Runnable(){
            public void run() {
                context.sign();
            }
        }, 1500);
    }

    /**
     * Shared by the silent and the interactive sign-in success paths; it refreshes the player,
     * reapplies immersive mode and notifies JS.
     */
    private void loginSuccess(){
        Log.e(TAG, "==== java 用户同意申请权限 ====");
        Games.getPlayersClient(this).getGamePlayer();
        this.hideVirtualButton();
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                CocosJavascriptJavaBridge.evalString(String.format("CallJni.loginSuccess();"));
            }
        });

    }

    /**
     * Called when interactive sign-in yields no success, so JS can offer a manual login that
     * reaches `loginHw`.
     */
    private void showHWLoginBtn(){
        Log.e(TAG, "==== java 显示华为登陆按钮 ====");
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                CocosJavascriptJavaBridge.evalString(String.format("CallJni.showHWLoginBtn();"));
            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        //点击返回键
        if(event.getKeyCode() == KeyEvent.KEYCODE_BACK&&event.getAction() == KeyEvent.ACTION_DOWN&&event.getRepeatCount()==0){
            app.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppActivity.exitGame(AppActivity.app);
                }
            });
            // The back key is not passed to super.dispatchKeyEvent, so it reaches only the exit
            // dialog path.
            return false;
        }
        // Back-key events other than the first `ACTION_DOWN` (repeats and the `UP`) also return
        // false without dispatch; every other key goes to `super`.
        return event.getKeyCode() != KeyEvent.KEYCODE_BACK && super.dispatchKeyEvent(event);
    }

    public static void showToast(final String text) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void openApp(final String packageName){
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id="+packageName));
                intent.setPackage("com.huawei.appmarket");
                context.startActivity(intent);

            }
        });
    }

    /**
     * 2个隐私协议都同意后
     */
    public static void initGame(){
        SharedPreferences share_preferences = context.getSharedPreferences("user_info", Activity.MODE_PRIVATE);
        //两个隐私协议都同意后，再初始化广告
        if (share_preferences.getInt("showHwPrivate", 0) > 0 && share_preferences.getInt("showCocosPrivate", 0) > 0) {
            Log.e(TAG, "2个隐私协议都同意了，开始初始化广告");
            if(!isInitGame) {
                isInitGame = true;
                // The vibrator and ad objects are created only here, after both agreements, and
                // `isInitGame` keeps them from being rebuilt.
                myVibrator = (Vibrator) context.getSystemService(Activity.VIBRATOR_SERVICE);

                umengManager.getInstance().init(context);
                context.initAd();
            }
        }
    }

    /**
     * 华为游戏登录
     */
    public static void loginHw(){
        Log.e(TAG, "==== java 用户点击华为登陆按钮 ====");

        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                // Goes through `sign`, whose flag guard ignores the tap if a login is already
                // running or has succeeded.
                context.sign();
            }
        });

    }
    /**
     * 华为应用更新检查
     */
    private static class UpdateCallBack implements CheckUpdateCallBack {

        private AppActivity apiActivity;
        private UpdateCallBack(AppActivity apiActivity) {
            this.apiActivity = apiActivity;
        }

        @Override
        public void onUpdateInfo(Intent intent) {
            if (intent != null) {
                // The update SDK delivers its result as a `Serializable` extra; only an
                // `ApkUpgradeInfo` value leads to the update dialog, and any other payload is
                // ignored.
                Serializable info = intent.getSerializableExtra("updatesdk_update_info");
                if (info instanceof ApkUpgradeInfo) {
                    JosApps.getAppUpdateClient(apiActivity).showUpdateDialog(apiActivity, (ApkUpgradeInfo) info,false);
                }
            }
        }
        @Override
        public void onMarketInstallInfo(Intent intent) {
            // Only logs; the two store-error callbacks below do nothing.
            Log.w("AppUpdateManager", "info not instanceof ApkUpgradeInfo");
        }
        @Override
        public void onMarketStoreError(int i) {
        }
        @Override
        public void onUpdateStoreError(int i) {
        }
    }

    public void checkUpdate(){
        // Started from the JOS init success listener, so the update check runs only after HMS game
        // init succeeds.
        JosApps.getAppUpdateClient(this).checkAppUpdate(this, new UpdateCallBack(this));
    }
    /**
     * 华为游戏服务初始化
     */
    public static void initJosApps(final Activity app) {
        HuaweiMobileServicesUtil.setApplication(app.getApplication());

        // The anti-addiction `onExit` callback shows a blocking exit dialog whose every outcome
        // ends the process.
        AccountAuthParams authParams = AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME;
        AppParams appParams = new AppParams(
                authParams,
                new AntiAddictionCallback() {
                    @Override
                    public void onExit() {
                        showExitDlg(app, "根据防成谜规定，您当前无法游戏！");
                        Log.e(TAG, "根据防成谜规定，您当前无法游戏！");
                    }
                });

        JosAppsClient appsClient = JosApps.getJosAppsClient(app);
        ResourceLoaderUtil.setmContext(app);
        appsClient.init(appParams).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void result) {
                Log.e(TAG, "init success");
                Games.getBuoyClient(app).showFloatWindow();

                // A successful init is recorded as the HMS agreement flag, then `initGame` checks
                // whether the Cocos agreement is also stored.
                SharedPreferences share_preferences = context.getSharedPreferences("user_info", Activity.MODE_PRIVATE);
                share_preferences.edit().putInt("showHwPrivate", 1).apply();
                initGame();
                context.checkUpdate();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                if (exception instanceof ApiException) {
                    int result = ((ApiException) exception).getStatusCode();
                    // Status 7401 shows the exit dialog; other `ApiException` codes are only
                    // logged and the game keeps running without init, and non-`ApiException`
                    // failures are ignored.
                    if (result == 7401) { // 用户未同意协议
                        Log.e(TAG, "has reject the protocol");
                        showExitDlg(app, "您没有同意授权，无法进行游戏");
                    }
                    Log.i(TAG, "initJosApps error = " + result);
                }
            }
        });
    }
    public static void showExitDlg(Activity activity, final String msg) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Both the button and the dismiss listener call `exitApp`, so any way of closing
                // this dialog ends the app.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("退出");
                builder.setMessage(msg);
                builder.setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        exitApp();
                    }
                });
                builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        exitApp();
                    }
                });
                builder.show();
            }
        });
    }



    private static void exitApp(){
        // `System.exit(0)` ends the whole process after finishing the activity, including the SDK
        // and game threads.
        context.finish();
        System.exit(0);
    }

    public static boolean getIsTestVer() { /*测试账号登录正式包//*/
        // `isTest` is fixed at 0, so this returns false.
        int isTest = 0;
        return (isTest == 1);
    }

    /**
     * sdk登录
     */
    public void sign() {
        Log.e(TAG, "===执行登陆==");

        // Both `delayLogin` and `loginHw` can call this; the guard lets only one attempt run and
        // none after success.
        if ( isLogining || isLoginSuccess){
            return ;
        }
        isLogining = true;

        HuaweiIdAuthManager.getService(this,getHuaweiIdParams()).silentSignIn().addOnSuccessListener(new OnSuccessListener<AuthHuaweiId>() {
            @Override
            public void onSuccess(AuthHuaweiId result) {
                Log.e(TAG, "signIn success");
                Log.e(TAG, "display:" + result.getDisplayName());

                isLoginSuccess = true;
                isLogining = false;
                loginSuccess();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {

                // An `ApiException` clears `isLogining` and falls back to the interactive sign-in
                // intent; the result then arrives in `handleSignInResult`.
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    Log.e(TAG, "signIn failed:" + apiException.getStatusCode());
                    Log.e(TAG, "start getSignInIntent");
                    isLogining = false;
                    //silentSignIn失败时，改用getSignInIntent通过界面实现登录
                    signInNewWay();
                }
            }
        });

    }

    public HuaweiIdAuthParams getHuaweiIdParams() {
        // Silent and interactive sign-in both use these params, so both request the game defaults
        // plus the `DRIVE_APP_DATA` scope.
        List<Scope> scopeList = new ArrayList<Scope>();
        scopeList.add(GameScopes.DRIVE_APP_DATA);
        return new HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME).
                setScopeList(scopeList).createParams();
    }

    public void signInNewWay() {
        HuaweiIdAuthParams authParams = getHuaweiIdParams();
        HuaweiIdAuthService service = HuaweiIdAuthManager.getService(this,authParams);
        // The result comes back through `onActivityResult` with `SIGN_IN_INTENT` (3000).
        startActivityForResult(service.getSignInIntent(), SIGN_IN_INTENT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to `SDKWrapper` first; `hwOnActivityResult` then acts only on
        // `SIGN_IN_INTENT` and logs any other request code.
        SDKWrapper.shared().onActivityResult(requestCode, resultCode, data);
        hwOnActivityResult(requestCode,resultCode,data);
    }

    public void hwOnActivityResult(int requestCode, int resultCode, Intent data) {

        if (SIGN_IN_INTENT ==  requestCode) {
            handleSignInResult(data);
        }
        else {
            Log.e(TAG, "unknown requestCode in onActivityResult");
        }
    }

    private void handleSignInResult(Intent data) {
        // A null intent or an empty result extra both show the login button so the user can retry
        // through `loginHw`.
        if (data == null) {
            showHWLoginBtn();
            Log.e(TAG, "signIn inetnt is null");
            return;
        }
        String jsonSignInResult = data.getStringExtra("HUAWEIID_SIGNIN_RESULT");
        if (TextUtils.isEmpty(jsonSignInResult)) {
            showHWLoginBtn();
            Log.e(TAG, "SignIn result is empty");
            return;
        }
        try {
            HuaweiIdAuthResult signInResult = new HuaweiIdAuthResult().fromJson(jsonSignInResult);
            // Status code 0 counts as success; `isLogining` is not touched here because `sign`
            // already cleared it before starting the intent.
            if (0 == signInResult.getStatus().getStatusCode() ) {
                Log.e(TAG, "Sign in success.");
                isLoginSuccess = true;
                loginSuccess();
            } else {

                Log.e(TAG, "Sign in failed: " + signInResult.getStatus().getStatusCode());
                showHWLoginBtn();
            }

        } catch (JSONException json) {
            // A parse failure is only logged; the login button is not shown on this path.
            Log.e(TAG, "Failed to convert json from signInResult.");
        }
    }

}
