package com.huawei.hms.jos.games;

import android.util.Log;

/** Stand-in for HMS game services' players client: it logs the request. */
public class PlayersClient {

    public void getGamePlayer() {
        Log.i("PlayersClient", "getGamePlayer");
    }
}
