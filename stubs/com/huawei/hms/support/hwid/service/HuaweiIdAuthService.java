package com.huawei.hms.support.hwid.service;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

/**
 * Stand-in for HUAWEI ID sign-in: silent sign-in fails without a signed-in account, and the
 * sign-in screen is an intent that nothing here answers.
 */
public class HuaweiIdAuthService {

    private static final int SIGN_IN_REQUIRED = 2002;
    private final AuthHuaweiId account;

    public HuaweiIdAuthService(AuthHuaweiId account) {
        this.account = account;
    }

    public Task<AuthHuaweiId> silentSignIn() {
        return new Task<>(account, account != null ? null : new ApiException(SIGN_IN_REQUIRED));
    }

    public Intent getSignInIntent() {
        return new Intent("com.huawei.hms.account.SIGN_IN");
    }
}
