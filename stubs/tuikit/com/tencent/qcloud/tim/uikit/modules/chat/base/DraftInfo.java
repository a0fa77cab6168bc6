// Stand-in for TUIKit DraftInfo: unsent text kept for a conversation
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import java.io.Serializable;

public class DraftInfo implements Serializable {
    private final String draftText;
    private final long draftTime;

    public DraftInfo(String draftText, long draftTime) {
        this.draftText = draftText;
        this.draftTime = draftTime;
    }

    public String getDraftText() {
        return draftText;
    }

    public long getDraftTime() {
        return draftTime;
    }
}
