// Stand-in for Umeng share UMShareAPI. getPlatformInfo (WeChat/QQ sign-in) shows a plain consent dialog in
// place of the WeChat/QQ app's authorisation page: "允许" answers onComplete with an openid/uid made from the
// platform, its app id (PlatformConfig) and the device, and name "微信用户"/"QQ用户" plus the openid's last 4
// characters; "拒绝" or closing the dialog answers onCancel.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import com.umeng.socialize.bean.SHARE_MEDIA;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * setShareConfig and onActivityResult do nothing here, while the Umeng SDK applies the config and
 * needs onActivityResult to pass on results from the QQ app. A dialog closed by release() or by a
 * later getPlatformInfo gives its listener no callback at all. Its dismiss callback runs later
 * from the message queue, and by then consent is null or a newer dialog, so the consent == d check
 * fails.
 */
public class UMShareAPI {
    private static UMShareAPI instance;
    private AlertDialog consent;
    private boolean answered;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI();
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        boolean weixin = platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE;
        String appName = weixin ? "微信" : "QQ";
        String appId = weixin ? PlatformConfig.weixinAppId : PlatformConfig.qqAppId;
        release();
        answered = false;
        consent = new AlertDialog.Builder(activity)
                .setTitle(appName + "授权登录")
                .setMessage(activity.getApplicationInfo().loadLabel(activity.getPackageManager())
                        + " 申请使用你的" + appName + "昵称和头像")
                .setPositiveButton("允许", (d, w) -> {
                    answered = true;
                    String androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
                    String seed = platform.name() + "|" + appId + "|" + androidId + "|" + activity.getPackageName();
                    String openid = UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString()
                            .replace("-", "").toUpperCase(Locale.ROOT);
                    Map<String, String> data = new HashMap<>();
                    data.put("openid", openid);
                    data.put("uid", openid);
                    data.put("name", (weixin ? "微信用户" : "QQ用户") + openid.substring(openid.length() - 4));
                    listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, data);
                })
                .setNegativeButton("拒绝", (d, w) -> {
                    answered = true;
                    listener.onCancel(platform, UMAuthListener.ACTION_GET_PROFILE);
                })
                .setOnDismissListener(d -> {
                    if (!answered && consent == d) listener.onCancel(platform, UMAuthListener.ACTION_GET_PROFILE);
                })
                .create();
        consent.show();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
        if (consent != null && consent.isShowing()) consent.dismiss();
        consent = null;
    }
}
