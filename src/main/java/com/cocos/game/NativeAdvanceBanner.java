/*
 * A native ad with its own ad slot, docked at the bottom of the screen.
 */
package com.cocos.game;

import android.view.Gravity;

/**
 * 底部原生广告
 */
public class NativeAdvanceBanner extends NativeAdvance {

    public NativeAdvanceBanner() {
        super("testu7m3hc4gvm", Gravity.BOTTOM);
    }
}
