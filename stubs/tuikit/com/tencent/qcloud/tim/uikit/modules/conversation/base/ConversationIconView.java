// Stand-in for TUIKit ConversationIconView: a conversation's avatar, rounded
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.component.gatherimage.ShadeImageView;

public class ConversationIconView extends ShadeImageView {
    public ConversationIconView(Context context) {
        this(context, null);
    }

    public ConversationIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setConversation(ConversationInfo info) {
        Object url = info == null || info.getIconUrlList() == null || info.getIconUrlList().isEmpty() ? null : info.getIconUrlList().get(0);
        if (url == null) {
            setImageDrawable(new ColorDrawable(0xFFDDDDDD));
        } else {
            Glide.with(getContext()).load(url).placeholder(new ColorDrawable(0xFFDDDDDD)).into(this);
        }
    }
}
