/*
 * Draws a wheel with one equal sector per prize name, rotated by the current angle, and spins it
 * with a ValueAnimator. startRolling runs an endless linear turn. setStop replaces it with a
 * slowing turn that ends with the chosen sector centred at the top. Both feed setAngle, which
 * stores the angle in 0..359, tells the listener and redraws, and cancel drops the running
 * animator before another starts or the view detaches.
 */
package com.zentalio.common.widget.luckpan;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * A prize wheel: one sector per prize with its picture and name. startRolling spins it until
 * setStop brings the given prize under the pointer at the top; the listener hears the start, every
 * angle on the way and the stop.
 */
public class NewLuckView extends View {

    public interface LuckViewListener {
        void onStart();

        void onUpdateValue(int angle);

        void onStop(int index);
    }

    /**
     * Sector fills alternate by index parity.
     */
    private static final int[] SECTOR_COLORS = {0xFFFFF4D6, 0xFFFFE3A3};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final List<String> names = new ArrayList<>();
    private final List<Bitmap> bitmaps = new ArrayList<>();
    private LuckViewListener listener;
    private ValueAnimator animator;
    /**
     * Clockwise rotation of the wheel in degrees, kept in 0..359 by the update listeners.
     */
    private int angle;

    public NewLuckView(Context context) {
        this(context, null);
    }

    public NewLuckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setLuckViewListener(LuckViewListener listener) {
        this.listener = listener;
    }

    /**
     * Names come from bean.details in order and set the sector count. Pictures match sectors by
     * index, and a sector without a picture is drawn without one.
     */
    public void loadData(LuckBean bean, List<Bitmap> pictures) {
        names.clear();
        if (bean != null && bean.details != null) {
            for (LuckItemInfo item : bean.details) {
                names.add(item.prize_name);
            }
        }
        bitmaps.clear();
        if (pictures != null) {
            bitmaps.addAll(pictures);
        }
        invalidate();
    }

    /** Spins at a steady speed until setStop. */
    public void startRolling() {
        cancel();
        // Starts from the current angle, so a restart does not jump, and makes one full turn every
        // 600 ms.
        animator = ValueAnimator.ofInt(angle, angle + 360);
        animator.setDuration(600);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> setAngle((int) a.getAnimatedValue() % 360));
        animator.start();
        if (listener != null) {
            listener.onStart();
        }
    }

    /** Slows down and stops with the prize at index under the top pointer. */
    public void setStop(final int index) {
        cancel();
        int count = Math.max(names.size(), 1);
        float sweep = 360f / count;
        // Before rotation, the middle of sector i sits at -90 + (i + 0.5) * sweep, so rotating by
        // 360 - (i + 0.5) * sweep brings it to the top at -90. For example, 6 prizes and index 2
        // give a sweep of 60 and a target of 210.
        int target = (int) (360 - (index + 0.5f) * sweep);
        // Adds two full turns plus the forward distance to the target, kept non-negative by the
        // double modulo. From angle 100: (110 % 360 + 360) % 360 = 110, so end is 930, and 930 %
        // 360 = 210. From 300, -90 becomes 270, end is 1290, and again 1290 % 360 = 210.
        int end = angle + 720 + ((target - angle) % 360 + 360) % 360;
        animator = ValueAnimator.ofInt(angle, end);
        animator.setDuration(2000);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> setAngle((int) a.getAnimatedValue() % 360));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onStop(index);
                }
            }
        });
        animator.start();
    }

    private void cancel() {
        if (animator != null) {
            // Listeners are removed before cancel because cancel fires onAnimationEnd, which would
            // otherwise report onStop for an interrupted stop.
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
    }

    private void setAngle(int value) {
        angle = value;
        if (listener != null) {
            listener.onUpdateValue(value);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = names.size();
        if (count == 0) {
            return;
        }
        // The wheel is the largest circle that fits, centred in the view.
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = size / 2f;
        rect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float sweep = 360f / count;
        canvas.save();
        canvas.rotate(angle, cx, cy);
        for (int i = 0; i < count; i++) {
            // -90 degrees is the top, because canvas angles start at three o'clock and run
            // clockwise.
            float start = -90 + i * sweep;
            paint.setColor(SECTOR_COLORS[i % 2]);
            canvas.drawArc(rect, start, sweep, true, paint);
            canvas.save();
            // Turns the canvas so this sector's middle points straight up, so the name and picture
            // can be drawn at fixed offsets above the centre.
            canvas.rotate(start + sweep / 2 + 90, cx, cy);
            paint.setColor(0xFF8B4513);
            canvas.drawText(names.get(i), cx, cy - radius * 0.75f, paint);
            if (i < bitmaps.size()) {
                Bitmap bitmap = bitmaps.get(i);
                float half = radius * 0.15f;
                float top = cy - radius * 0.65f;
                // The picture is a square 0.3 radius wide whose top sits 0.65 radius above the
                // centre, nearer the centre than the name's baseline at 0.75.
                canvas.drawBitmap(bitmap, null, new RectF(cx - half, top, cx + half, top + half * 2), null);
            }
            canvas.restore();
        }
        canvas.restore();
    }

    @Override
    protected void onDetachedFromWindow() {
        cancel();
        super.onDetachedFromWindow();
    }
}
