// Stand-in for the Tencent IM SDK V2TIMOfflinePushInfo: kept with the message, never pushed
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushInfo {
    private String title;
    private String desc;
    private byte[] ext;
    private String oppoChannelID;
    private boolean disabled;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public void setExt(byte[] ext) {
        this.ext = ext;
    }

    public void setAndroidOPPOChannelID(String channelID) {
        oppoChannelID = channelID;
    }

    public void disablePush(boolean disable) {
        disabled = disable;
    }
}
