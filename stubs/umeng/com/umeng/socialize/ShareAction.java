// Stand-in for Umeng share ShareAction. As the real SDK does, a share to a platform whose app (WeChat
// com.tencent.mm, QQ com.tencent.mobileqq) is not installed ends in onError; when it is installed, the
// link or image URL is handed to that app with an ACTION_SEND intent and onResult follows.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMImage image;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    static String appPackage(SHARE_MEDIA platform) {
        return platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE ? "com.tencent.mm" : "com.tencent.mobileqq";
    }

    public void share() {
        if (listener != null) listener.onStart(platform);
        String pkg = appPackage(platform);
        try {
            activity.getPackageManager().getPackageInfo(pkg, 0);
        } catch (PackageManager.NameNotFoundException e) {
            if (listener != null) listener.onError(platform, new IllegalStateException("没有安装应用 " + pkg));
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND).setPackage(pkg);
        if (web != null) {
            send.setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, web.getTitle())
                    .putExtra(Intent.EXTRA_TEXT, web.getDescription() + "\n" + web.getUrl());
        } else {
            send.setType("image/*").putExtra(Intent.EXTRA_TEXT, image == null ? null : image.url);
        }
        activity.startActivity(send);
        if (listener != null) listener.onResult(platform);
    }
}
