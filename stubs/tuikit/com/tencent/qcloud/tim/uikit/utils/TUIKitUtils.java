// Stand-in for TUIKit TUIKitUtils: which received messages get no notification
package com.tencent.qcloud.tim.uikit.utils;

import com.tencent.imsdk.v2.V2TIMMessage;

public class TUIKitUtils {
    public static boolean ignoreNotification(V2TIMMessage msg) {
        return msg == null || msg.isSelf() || msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_NONE;
    }
}
