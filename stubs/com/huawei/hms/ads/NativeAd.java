package com.huawei.hms.ads;

/** Part of the Huawei Ads stand-in: a loaded native ad, its texts for the game's own view. */
public class NativeAd {

    private final String title;
    private final String description;

    NativeAd(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
