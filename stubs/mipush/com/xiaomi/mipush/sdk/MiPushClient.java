// Stand-in for the Xiaomi push SDK MiPushClient: registration is accepted; no push channel exists here,
// so no registration result or message is ever delivered.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static void registerPush(Context context, String appId, String appKey) {
    }
}
