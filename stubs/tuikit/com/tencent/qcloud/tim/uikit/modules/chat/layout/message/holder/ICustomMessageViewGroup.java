// Stand-in for TUIKit ICustomMessageViewGroup: where a chat controller puts its message view
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

public interface ICustomMessageViewGroup {
    void addMessageContentView(View view);
}
