// Stand-in for LiteAV's TXLiveBase (SDK version query).
package com.tencent.rtmp;

public class TXLiveBase {
    public static String getSDKVersionStr() {
        return "stand-in";
    }
}
