// Stand-in for TUIKit EmojiIndicatorView: a row of page dots, the current page highlighted
package com.tencent.qcloud.tim.uikit.component.face;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

public class EmojiIndicatorView extends LinearLayout {
    public EmojiIndicatorView(Context context) {
        this(context, null);
    }

    public EmojiIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void init(int count) {
        removeAllViews();
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            lp.leftMargin = lp.rightMargin = size / 2;
            addView(dot, lp);
            paint(dot, i == 0);
        }
    }

    public void playBy(int startPosition, int nextPosition) {
        if (startPosition >= 0 && startPosition < getChildCount()) paint(getChildAt(startPosition), false);
        if (nextPosition >= 0 && nextPosition < getChildCount()) paint(getChildAt(nextPosition), true);
    }

    private static void paint(View dot, boolean selected) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.OVAL);
        d.setColor(selected ? 0xFF888888 : 0xFFDDDDDD);
        dot.setBackground(d);
    }
}
