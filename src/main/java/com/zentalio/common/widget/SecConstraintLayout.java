package com.zentalio.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A ConstraintLayout that keeps its children's texts out of accessibility events, so services
 * reading the screen cannot harvest a list item's content.
 */
public class SecConstraintLayout extends ConstraintLayout {

    public SecConstraintLayout(Context context) {
        super(context);
    }

    public SecConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SecConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return true;
    }
}
