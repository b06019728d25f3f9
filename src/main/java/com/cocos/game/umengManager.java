/*
 * Wraps Umeng analytics setup behind a lazily created single instance. preInit registers the app
 * key and channel and is meant to run before init, which starts full initialisation for a phone.
 * uMGameAgent marks the scenario as a game. Both initialisations pass the same key and the huawei
 * channel.
 */
package com.cocos.game;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

/**
 * 友盟统计
 */
public class umengManager {

    // The game's Umeng app key goes here (see README); this one is a placeholder.
    private static final String APP_KEY = "YOUR_UMENG_APP_KEY";
    private static final String CHANNEL = "huawei";
    private static umengManager instance;

    public static umengManager getInstance() {
        if (instance == null) {
            instance = new umengManager();
        }
        return instance;
    }

    /**
     * 预初始化，隐私协议同意前
     */
    public void preInit(Context context) {
        UMConfigure.preInit(context, APP_KEY, CHANNEL);
    }

    public void uMGameAgent(Context context) {
        MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_GAME);
    }

    /**
     * 正式初始化，隐私协议同意后
     */
    public void init(Context context) {
        UMConfigure.init(context, APP_KEY, CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}
