// Stand-in for LiteAV TUICalling's TRTCVideoLayoutManager: holds one TRTCVideoLayout per call party;
// alone the local user fills the area, with others present it floats small in the top corner.
package com.tencent.liteav.ui.videolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.LinkedHashMap;
import java.util.Map;

public class TRTCVideoLayoutManager extends FrameLayout {
    private final Map<String, TRTCVideoLayout> layouts = new LinkedHashMap<>();
    private String mySelfUserId;

    public TRTCVideoLayoutManager(Context context) {
        super(context);
    }

    public TRTCVideoLayoutManager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMySelfUserId(String userId) {
        mySelfUserId = userId;
    }

    public TRTCVideoLayout allocCloudVideoView(String userId) {
        if (userId == null) {
            return null;
        }
        TRTCVideoLayout layout = layouts.get(userId);
        if (layout == null) {
            layout = new TRTCVideoLayout(getContext());
            layouts.put(userId, layout);
            addView(layout);
            relayout();
        }
        return layout;
    }

    public TRTCVideoLayout findCloudViewView(String userId) {
        return userId == null ? null : layouts.get(userId);
    }

    public void recyclerCloudViewView(String userId) {
        TRTCVideoLayout layout = userId == null ? null : layouts.remove(userId);
        if (layout != null) {
            removeView(layout);
            relayout();
        }
    }

    public int getmCount() {
        return layouts.size();
    }

    private void relayout() {
        float density = getResources().getDisplayMetrics().density;
        TRTCVideoLayout self = null;
        for (Map.Entry<String, TRTCVideoLayout> e : layouts.entrySet()) {
            boolean small = e.getKey().equals(mySelfUserId) && layouts.size() > 1;
            LayoutParams lp = small
                    ? new LayoutParams((int) (110 * density), (int) (160 * density), Gravity.TOP | Gravity.END)
                    : new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            e.getValue().setLayoutParams(lp);
            if (small) {
                self = e.getValue();
            }
        }
        if (self != null) {
            self.bringToFront();
        }
    }
}
