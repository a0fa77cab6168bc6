package com.zentalio.common.utils;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Device facts for tuning effects; getTotalMemory gives the device RAM in bytes (0 if unknown).
 */
public final class Themis {
    private Themis() {
    }

    public static long getTotalMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return 0;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return info.totalMem;
    }
}
