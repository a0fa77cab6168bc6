// Stand-in for the OPPO/Heytap push SDK HeytapPushManager: push is supported on OPPO, OnePlus and realme
// devices (Build.BRAND / MANUFACTURER); register answers code 0 with a register id made from the device.
package com.heytap.msp.push;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import com.heytap.msp.push.callback.ICallBackResultService;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.UUID;

public class HeytapPushManager {
    private static boolean initialized;

    public static void init(Context context, boolean needLog) {
        initialized = true;
    }

    public static boolean isSupportPush(Context context) {
        String brand = (Build.BRAND + "|" + Build.MANUFACTURER).toLowerCase(Locale.ROOT);
        return brand.contains("oppo") || brand.contains("oneplus") || brand.contains("realme");
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        if (callback == null) return;
        if (!initialized || !isSupportPush(context)) {
            callback.onRegister(-2, "");
            return;
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String seed = "oppo|" + appKey + "|" + androidId + "|" + Build.FINGERPRINT + "|" + context.getPackageName();
        callback.onRegister(0, "OPPO_" + UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)));
    }
}
