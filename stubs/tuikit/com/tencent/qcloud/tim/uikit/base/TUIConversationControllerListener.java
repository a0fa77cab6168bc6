// Stand-in for TUIKit TUIConversationControllerListener
package com.tencent.qcloud.tim.uikit.base;

public interface TUIConversationControllerListener {
    CharSequence getConversationDisplayString(IBaseInfo baseInfo);
}
