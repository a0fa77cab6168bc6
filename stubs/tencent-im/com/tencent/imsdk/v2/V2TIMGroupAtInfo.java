// Stand-in for the Tencent IM SDK V2TIMGroupAtInfo
package com.tencent.imsdk.v2;

public class V2TIMGroupAtInfo {
    public static final int TIM_AT_ME = 1;
    public static final int TIM_AT_ALL = 2;
    private int atType;

    public int getAtType() {
        return atType;
    }
}
