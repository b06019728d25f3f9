package com.huawei.updatesdk.service.appmgr.bean;

import java.io.Serializable;

/** Stand-in for the AppGallery update check's answer: the newer version found. */
public class ApkUpgradeInfo implements Serializable {

    public final String version;

    public ApkUpgradeInfo(String version) {
        this.version = version;
    }
}
