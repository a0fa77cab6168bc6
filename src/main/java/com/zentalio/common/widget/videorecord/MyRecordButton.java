/*
 * Draws two concentric filled circles sized to the view: an outer disc, then a smaller one painted
 * over it so that a ring is left showing.
 */
package com.zentalio.common.widget.videorecord;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The round record button: a red disc inside a white ring.
 */
public class MyRecordButton extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MyRecordButton(Context context) {
        this(context, null);
    }

    public MyRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Half the shorter side, so a 100 by 80 view gets radius 40 and an inner disc of 32,
        // leaving an 8 px ring.
        float radius = Math.min(cx, cy);
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(0xFFFF2742);
        canvas.drawCircle(cx, cy, radius * 0.8f, paint);
    }
}
