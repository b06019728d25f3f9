package com.huawei.hms.support.hwid.result;

/** Stand-in for a signed-in HUAWEI ID. */
public class AuthHuaweiId {

    private final String displayName;

    public AuthHuaweiId(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
