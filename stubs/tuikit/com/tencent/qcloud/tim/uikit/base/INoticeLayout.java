// Stand-in for TUIKit INoticeLayout: the notice bar above the chat
package com.tencent.qcloud.tim.uikit.base;

import android.view.View;
import android.widget.TextView;

public interface INoticeLayout {
    TextView getContent();

    void setOnNoticeClickListener(View.OnClickListener l);

    void alwaysShow(boolean alwaysShow);
}
