/*
 * Wraps the Android vibrator service. Two methods vibrate once for a given duration when their
 * boolean flag is set. A third plays an on/off pattern, and a fourth cancels vibration. The
 * pattern and cancel methods get the service from the application instance rather than a caller's
 * context.
 */
package com.zentalio.common.utils;

import android.content.Context;
import android.os.Vibrator;

import com.zentalio.common.ModuleApplication;

/**
 * @function 震动通知相关
 */

public class ShockUtil {


    public static void Vibrate(final Context context, long milliseconds, boolean isVibrate) {

            // When the flag is false nothing happens, so the context is never touched.
            if (isVibrate) {
                Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE); // 震动
                vibrator.vibrate(milliseconds);
            }

    }

    public static void Vibrate1(final Context context, long milliseconds, boolean soundOnorOff) {
        if (soundOnorOff) {
             Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE); // 震动
            vibrator.vibrate(milliseconds);
        }


    }

    /**
     * 振动
     *
     * @param pattern  // 停止 开启 停止 开启
     * @param isRepeat // 是否重复震动，重复时从pattern的下标1开始重复，否则不重复
     */
    public static void Vibrate(long[] pattern, boolean isRepeat) {
        Vibrator vib = (Vibrator) ModuleApplication.Companion.getInstance().getSystemService(Context.VIBRATOR_SERVICE);
        // Repeat index 1 loops the pattern from its second entry until cancelled; -1 plays it
        // once.
        vib.vibrate(pattern, isRepeat ? 1 : -1);
    }

    /**
     * 取消振动
     */
    public static void VibrateCancle() {
        Vibrator vib = (Vibrator) ModuleApplication.Companion.getInstance().getSystemService(Context.VIBRATOR_SERVICE);
        vib.cancel();
    }

}
