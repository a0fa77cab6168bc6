/*
 * The setters clamp their values and invalidate the view. onDraw recomputes the stroke width and
 * ring bounds from the current size, then paints three arcs over each other: a faint full track,
 * the secondary arc, and the white progress arc.
 */
package com.zentalio.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top: progress out of max (100), with a fainter arc for the
 * secondary (buffered) progress.
 */
public class CircleProgressBar extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mMax = 100;
    private int mProgress;
    private int mSecondaryProgress;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public int getMax() {
        return mMax;
    }

    public void setMax(int max) {
        // max is kept at least 1 so that the sweep division in onDraw never divides by zero.
        mMax = Math.max(1, max);
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    public void setProgress(int progress) {
        // Progress is clamped to 0..max: with max 100, a value of 150 becomes 100 and -5 becomes
        // 0.
        mProgress = Math.max(0, Math.min(progress, mMax));
        invalidate();
    }

    public int getSecondaryProgress() {
        return mSecondaryProgress;
    }

    public void setSecondaryProgress(int secondaryProgress) {
        mSecondaryProgress = Math.max(0, Math.min(secondaryProgress, mMax));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a twelfth of the shorter side, at least 2px; a 120x96 view gets an 8px
        // stroke.
        float stroke = Math.max(2f, Math.min(getWidth(), getHeight()) / 12f);
        mPaint.setStrokeWidth(stroke);
        // The oval is inset by half the stroke so the stroke's outer edge stays inside the view.
        mOval.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        // Colors are ARGB: alpha 0x33 on white gives the faint track, and 0x80 gives the
        // half-opaque secondary arc.
        mPaint.setColor(0x33FFFFFF);
        canvas.drawArc(mOval, 0, 360, false, mPaint);
        mPaint.setColor(0x80FFFFFF);
        // Sweeps start at -90 degrees (12 o'clock); progress 25 of 100 sweeps 360*25/100 = 90
        // degrees. Drawing the secondary arc before the primary one keeps the white arc on top.
        canvas.drawArc(mOval, -90, 360f * mSecondaryProgress / mMax, false, mPaint);
        mPaint.setColor(Color.WHITE);
        canvas.drawArc(mOval, -90, 360f * mProgress / mMax, false, mPaint);
    }
}
