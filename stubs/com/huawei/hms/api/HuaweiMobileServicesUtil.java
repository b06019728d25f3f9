package com.huawei.hms.api;

import android.app.Application;

/** Stand-in for HMS Core's setup: there is no HMS Core here to hand the application to. */
public class HuaweiMobileServicesUtil {

    public static void setApplication(Application application) {}
}
