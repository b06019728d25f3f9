package com.huawei.hms.support.api.client;

/** Stand-in for an HMS result status. */
public class Status {

    private final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
