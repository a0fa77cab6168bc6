// Stand-in for the Tencent IM SDK V2TIMGroupAtInfo
package com.tencent.imsdk.v2;

public class V2TIMGroupAtInfo {
    private int atType;

    public int getAtType() {
        return atType;
    }
}
