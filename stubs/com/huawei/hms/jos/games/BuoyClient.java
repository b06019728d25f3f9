package com.huawei.hms.jos.games;

import android.util.Log;

/** Stand-in for HMS game services' floating buoy: it logs what it would show or hide. */
public class BuoyClient {

    public void showFloatWindow() {
        Log.i("BuoyClient", "buoy shown");
    }

    public void hideFloatWindow() {
        Log.i("BuoyClient", "buoy hidden");
    }
}
