package com.huawei.hms.ads;

/** Part of the Huawei Ads stand-in: an ad request; the stand-in needs no targeting. */
public class AdParam {

    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
