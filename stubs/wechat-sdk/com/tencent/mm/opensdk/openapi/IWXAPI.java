// Stand-in for the WeChat OpenSDK IWXAPI. It talks to the WeChat app (com.tencent.mm) only: without it
// installed the supported API level is 0 and sendReq returns false; with it, the request is handed to WeChat's
// entry activity. No WeChat Pay result ever comes back here, so a payment always stays unpaid.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import com.tencent.mm.opensdk.modelbase.BaseReq;

public class IWXAPI {
    private static final String WECHAT = "com.tencent.mm";
    private final Context context;
    private final String appId;

    IWXAPI(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    private boolean installed() {
        try {
            context.getPackageManager().getPackageInfo(WECHAT, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public int getWXAppSupportAPI() {
        return installed() ? 0x28000000 : 0;
    }

    public boolean sendReq(BaseReq req) {
        if (req == null || !installed()) return false;
        Intent intent = new Intent().setClassName(WECHAT, WECHAT + ".plugin.base.stub.WXEntryActivity")
                .putExtra("_wxapi_command_type", req.getType())
                .putExtra("_mmessage_appPackage", context.getPackageName())
                .putExtra("_wxapi_appid", appId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }
}
