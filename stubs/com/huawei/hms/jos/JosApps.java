package com.huawei.hms.jos;

import android.app.Activity;

/** Stand-in for HMS game services: hands out the JOS and update clients. */
public class JosApps {

    public static JosAppsClient getJosAppsClient(Activity activity) {
        return new JosAppsClient();
    }

    public static AppUpdateClient getAppUpdateClient(Activity activity) {
        return new AppUpdateClient();
    }
}
