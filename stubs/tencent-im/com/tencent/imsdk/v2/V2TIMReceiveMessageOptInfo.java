// Stand-in for the Tencent IM SDK V2TIMReceiveMessageOptInfo
package com.tencent.imsdk.v2;

/**
 * No getUserID() here, unlike the SDK.
 */
public class V2TIMReceiveMessageOptInfo {
    private final String userID;
    private final int c2CReceiveMessageOpt;

    V2TIMReceiveMessageOptInfo(String userID, int opt) {
        this.userID = userID;
        this.c2CReceiveMessageOpt = opt;
    }

    public int getC2CReceiveMessageOpt() {
        return c2CReceiveMessageOpt;
    }
}
