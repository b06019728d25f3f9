package com.huawei.hms.jos;

/** Stand-in for HMS game services: called when the player must stop playing. */
public interface AntiAddictionCallback {
    void onExit();
}
