// Stand-in for Huawei HMS Core push HmsInstanceId: getToken answers a token made from the device and app id.
package com.huawei.hms.aaid;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import com.huawei.hms.common.ApiException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class HmsInstanceId {
    private final Context context;

    private HmsInstanceId(Context context) {
        this.context = context.getApplicationContext();
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    public String getToken(String appId, String scope) throws ApiException {
        if (TextUtils.isEmpty(appId)) throw new ApiException("client/app_id is not configured");
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String seed = "hms|" + appId + "|" + scope + "|" + androidId + "|" + android.os.Build.FINGERPRINT + "|" + context.getPackageName();
        // The token is derived locally with no network call, while HMS obtains tokens from its
        // push server.
        return "HMS" + UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }
}
