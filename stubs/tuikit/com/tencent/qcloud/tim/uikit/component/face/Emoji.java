// Stand-in for TUIKit Emoji: one "[name]" emoji and its picture
package com.tencent.qcloud.tim.uikit.component.face;

import android.graphics.Bitmap;

public class Emoji {
    private final String filter;
    private final Bitmap icon;

    Emoji(String filter, Bitmap icon) {
        this.filter = filter;
        this.icon = icon;
    }

    public String getFilter() {
        return filter;
    }

    public Bitmap getIcon() {
        return icon;
    }
}
