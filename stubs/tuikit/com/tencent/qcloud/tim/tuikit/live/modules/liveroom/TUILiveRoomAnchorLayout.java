// Stand-in for TUIKit Live's TUILiveRoomAnchorLayout (live room anchor view): a plain container, nothing calls its members
package com.tencent.qcloud.tim.tuikit.live.modules.liveroom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TUILiveRoomAnchorLayout extends FrameLayout {
    public TUILiveRoomAnchorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
