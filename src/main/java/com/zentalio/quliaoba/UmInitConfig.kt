/*
 * Sets up Umeng statistics as a phone device and registers WeChat and QQ credentials for sharing,
 * each using the app's package-named file provider; SplashActivity calls it from initValue.
 */
package com.zentalio.quliaoba

import android.content.Context
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig

class UmInitConfig {

    fun init(context: Context) {
        UMConfigure.init(
            context, "YOUR_UMENG_APPKEY"
            , "Umeng"
            , UMConfigure.DEVICE_TYPE_PHONE, "")
        PlatformConfig.setWeixin("YOUR_WEIXIN_APPID", "YOUR_WEIXIN_APPSECRET")
        PlatformConfig.setWXFileProvider(context.packageName + ".fileprovider");

        PlatformConfig.setQQZone("YOUR_QQ_APPID", "YOUR_QQ_APPKEY")
        PlatformConfig.setQQFileProvider(context.packageName + ".fileprovider");
    }
}
