package com.zentalio.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView without the font's extra top and bottom padding, so large numbers sit flush with
 * the views around them.
 */
public class TextViewWithoutPaddings extends AppCompatTextView {

    public TextViewWithoutPaddings(Context context) {
        this(context, null);
    }

    public TextViewWithoutPaddings(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public TextViewWithoutPaddings(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIncludeFontPadding(false);
    }
}
