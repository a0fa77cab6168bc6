/*
 * Single-line input field that keeps all of AppCompatEditText's behaviour and adds one helper for
 * the gap between the text and its compound drawables.
 */
package com.zentalio.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The app's single-line input field; the style comes from the layout.
 */
public class EditTextField extends AppCompatEditText {

    public EditTextField(Context context) {
        super(context);
    }

    public EditTextField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Converts dp to pixels with the screen density, so 8dp at density 2.5 gives 20px.
     */
    public void setButtonPadding(float dp) {
        setCompoundDrawablePadding(Math.round(dp * getResources().getDisplayMetrics().density));
    }
}
