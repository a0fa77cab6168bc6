package com.zentalio.message.widget.myBubbleView;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A bubble image that carries its phase (index 2: fast phase, drawn unscaled) and a count.
 */
public class TagImageView extends AppCompatImageView {
    private int index;
    private int num;

    public TagImageView(Context context) {
        super(context);
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
