// Stand-in for the vivo push SDK PushClient: turnOnPush succeeds (state 0) and the reg id is made from the device.
package com.vivo.push;

import android.content.Context;
import android.provider.Settings;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * The listener is called synchronously inside turnOnPush, before it returns, where the vivo SDK
 * answers later. getRegId stays null until turnOnPush runs after initialize.
 */
public class PushClient {
    private static PushClient instance;
    private final Context context;
    private boolean initialized;
    private String regId;

    private PushClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) instance = new PushClient(context);
        return instance;
    }

    public void initialize() {
        initialized = true;
    }

    public void turnOnPush(IPushActionListener listener) {
        if (!initialized) {
            listener.onStateChanged(1002);
            return;
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String seed = "vivo|" + androidId + "|" + android.os.Build.FINGERPRINT + "|" + context.getPackageName();
        regId = UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        listener.onStateChanged(0);
    }

    public String getRegId() {
        return regId;
    }
}
