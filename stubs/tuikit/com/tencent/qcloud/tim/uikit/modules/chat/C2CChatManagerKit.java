// Stand-in for TUIKit C2CChatManagerKit: the one-to-one chat manager
package com.tencent.qcloud.tim.uikit.modules.chat;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;

public class C2CChatManagerKit extends ChatManagerKit {
    private static final C2CChatManagerKit instance = new C2CChatManagerKit();

    public static C2CChatManagerKit getInstance() {
        return instance;
    }

    @Override
    protected boolean isGroup() {
        return false;
    }
}
