package com.huawei.hms.support.api.entity.auth;

/** Stand-in for an HMS sign-in scope. */
public class Scope {

    public final String uri;

    public Scope(String uri) {
        this.uri = uri;
    }
}
