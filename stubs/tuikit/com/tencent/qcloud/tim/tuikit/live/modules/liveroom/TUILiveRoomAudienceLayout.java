// Stand-in for TUIKit Live's TUILiveRoomAudienceLayout (live room audience view): a plain container, nothing calls its members
package com.tencent.qcloud.tim.tuikit.live.modules.liveroom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TUILiveRoomAudienceLayout extends FrameLayout {
    public TUILiveRoomAudienceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
