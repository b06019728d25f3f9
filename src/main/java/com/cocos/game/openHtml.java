/*
 * Opens a web address in whatever app handles ACTION_VIEW for it. init must set the context before
 * openUrl is called.
 */
package com.cocos.game;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 打开网页
 */
public class openHtml {

    private Context context;

    public void init(Context context) {
        this.context = context;
    }

    public void openUrl(String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
