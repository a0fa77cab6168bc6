// Stand-in for TUIKit IOnCustomMessageDrawListener (this app's variant also gets its own profile)
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.zentalio.common.bean.MyInfoBean;

public interface IOnCustomMessageDrawListener {
    void onDraw(MyInfoBean myInfoBean, ICustomMessageViewGroup parent, MessageInfo messageInfo, int position);
}
