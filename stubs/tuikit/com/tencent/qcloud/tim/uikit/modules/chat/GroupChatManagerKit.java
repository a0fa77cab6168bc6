// Stand-in for TUIKit GroupChatManagerKit: the group chat manager (no group history in the IM stand-in)
package com.tencent.qcloud.tim.uikit.modules.chat;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;

public class GroupChatManagerKit extends ChatManagerKit {
    private static final GroupChatManagerKit instance = new GroupChatManagerKit();

    public static GroupChatManagerKit getInstance() {
        return instance;
    }

    @Override
    protected boolean isGroup() {
        return true;
    }
}
