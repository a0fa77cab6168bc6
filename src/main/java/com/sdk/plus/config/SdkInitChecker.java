package com.sdk.plus.config;

import android.content.Context;

import com.sdk.plus.state.SdkState;

public final class SdkInitChecker {
    private SdkInitChecker() {
    }

    /** True once WusManager.init has run in this process. */
    public static boolean isInitialized(Context context) {
        return SdkState.appContext != null;
    }
}
