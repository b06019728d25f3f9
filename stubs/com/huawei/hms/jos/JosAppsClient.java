package com.huawei.hms.jos;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;

/**
 * Stand-in for HMS game services' init. It succeeds unless a test set failCode, and keeps the
 * anti-addiction callback that HMS calls when the player's time is up (endPlayTime).
 */
public class JosAppsClient {

    public static int failCode = 0;
    private static AntiAddictionCallback antiAddictionCallback;

    public Task<Void> init(AppParams appParams) {
        antiAddictionCallback = appParams.antiAddictionCallback;
        return new Task<>(null, failCode == 0 ? null : new ApiException(failCode));
    }

    public static void endPlayTime() {
        antiAddictionCallback.onExit();
    }
}
