// Stand-in for the guideview library's Guide: a full-window overlay on the activity's decor view that dims
// everything except the target's rectangle and lays out the components around it; a tap dismisses it
// (when auto-dismiss is on); with outside-touchable on, touches pass through to the screen below.
package com.binioter.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Guide {
    private final GuideBuilder b;
    private Mask mask;

    Guide(GuideBuilder builder) {
        b = builder;
    }

    public void show(Activity activity) {
        if (mask != null || b.target == null) return;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        mask = new Mask(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component c : b.components) {
            View v = c.getView(inflater);
            v.setTag(c);
            mask.addView(v, new FrameLayout.LayoutParams(-2, -2));
        }
        if (!b.outsideTouchable) {
            mask.setOnClickListener(v -> {
                if (b.autoDismiss) dismiss();
            });
        }
        decor.addView(mask, new FrameLayout.LayoutParams(-1, -1));
        if (b.listener != null) b.listener.onShown();
    }

    public void dismiss() {
        if (mask == null) return;
        if (mask.getParent() instanceof ViewGroup) ((ViewGroup) mask.getParent()).removeView(mask);
        mask = null;
        if (b.listener != null) b.listener.onDismiss();
    }

    private class Mask extends FrameLayout {
        private final Paint dim = new Paint();
        private final RectF hole = new RectF();

        Mask(Context context) {
            super(context);
            setWillNotDraw(false);
            dim.setColor(b.alpha << 24);
        }

        private void updateHole() {
            int[] t = new int[2], m = new int[2];
            b.target.getLocationInWindow(t);
            getLocationInWindow(m);
            float l = t[0] - m[0] - b.padding, top = t[1] - m[1] - b.padding;
            hole.set(l, top, l + b.target.getWidth() + 2 * b.padding, top + b.target.getHeight() + 2 * b.padding);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            updateHole();
            for (int i = 0; i < getChildCount(); i++) {
                View v = getChildAt(i);
                Component c = (Component) v.getTag();
                int w = v.getMeasuredWidth(), h = v.getMeasuredHeight();
                float x, y;
                switch (c.getAnchor()) {
                    case Component.ANCHOR_LEFT: x = hole.left - w; y = fit(c, hole.top, hole.bottom, h); break;
                    case Component.ANCHOR_RIGHT: x = hole.right; y = fit(c, hole.top, hole.bottom, h); break;
                    case Component.ANCHOR_TOP: x = fit(c, hole.left, hole.right, w); y = hole.top - h; break;
                    case Component.ANCHOR_BOTTOM: x = fit(c, hole.left, hole.right, w); y = hole.bottom; break;
                    default: x = fit(c, hole.left, hole.right, w); y = fit(c, hole.top, hole.bottom, h);
                }
                x += dp(c.getXOffset());
                y += dp(c.getYOffset());
                v.layout((int) x, (int) y, (int) x + w, (int) y + h);
            }
        }

        private float fit(Component c, float start, float end, int size) {
            switch (c.getFitPosition()) {
                case Component.FIT_START: return start;
                case Component.FIT_END: return end - size;
                default: return (start + end - size) / 2;
            }
        }

        private float dp(int v) {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Path p = new Path();
            p.setFillType(Path.FillType.EVEN_ODD);
            p.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            p.addRoundRect(hole, b.corner, b.corner, Path.Direction.CW);
            canvas.drawPath(p, dim);
        }
    }
}
