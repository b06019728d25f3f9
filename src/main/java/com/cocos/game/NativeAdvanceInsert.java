/*
 * A native ad with its own ad slot, centred over the game.
 */
package com.cocos.game;

import android.view.Gravity;

/**
 * 居中原生插屏
 */
public class NativeAdvanceInsert extends NativeAdvance {

    public NativeAdvanceInsert() {
        super("testy63txaom86", Gravity.CENTER);
    }
}
