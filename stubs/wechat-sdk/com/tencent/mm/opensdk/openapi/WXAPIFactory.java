// Stand-in for the WeChat OpenSDK WXAPIFactory.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

/**
 * checkSignature is ignored here, unlike WeChat's OpenSDK, which uses it to check the app
 * signature.
 */
public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, true);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI(context, appId);
    }
}
