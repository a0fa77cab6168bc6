// Stand-in for TUIKit GeneralConfig
package com.tencent.qcloud.tim.uikit.config;

public class GeneralConfig {
    private String appCacheDir;
    private String userNickname;
    private String userFaceUrl;
    private boolean excludedFromUnreadCount;
    private boolean excludedFromLastMessage;

    public String getAppCacheDir() {
        return appCacheDir;
    }

    public void setAppCacheDir(String appCacheDir) {
        this.appCacheDir = appCacheDir;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public String getUserFaceUrl() {
        return userFaceUrl;
    }

    public void setUserFaceUrl(String userFaceUrl) {
        this.userFaceUrl = userFaceUrl;
    }

    public boolean isExcludedFromUnreadCount() {
        return excludedFromUnreadCount;
    }

    public boolean isExcludedFromLastMessage() {
        return excludedFromLastMessage;
    }
}
