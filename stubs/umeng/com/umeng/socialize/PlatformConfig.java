// Stand-in for Umeng share PlatformConfig: keeps the WeChat and QQ app ids (the sign-in stand-in
// derives the openid from them); the file provider authorities are accepted and not used.
package com.umeng.socialize;

public class PlatformConfig {
    static String weixinAppId = "", qqAppId = "";

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
    }

    public static void setWXFileProvider(String authority) {
    }

    public static void setQQZone(String appId, String appKey) {
        qqAppId = appId;
    }

    public static void setQQFileProvider(String authority) {
    }
}
