/*
 * Fills the whole view with one rounded bar in a fixed colour.
 */
package com.zentalio.common.widget.videorecord;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The track of the recording progress bar across the top of the recording screen.
 */
public class RecordProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecordProgressView(Context context) {
        this(context, null);
    }

    public RecordProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0x33FFFFFF);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        // A corner radius of half the height makes both ends semicircles; an 8 px tall view gets
        // radius 4.
        canvas.drawRoundRect(0, 0, getWidth(), h, h / 2, h / 2, paint);
    }
}
