// Stand-in for the BadgeView library's QBadgeView: bindTarget wraps the target view in a frame with this
// view on top, which draws the badge (number or text on a round background) at the target's top-end corner.
// Number 0 or null text hides it; numbers above 99 show "99+"; empty text shows a dot.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class QBadgeView extends View implements Badge {
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text;
    private Drawable background;
    private float offset;
    private View target;

    public QBadgeView(Context context) {
        super(context);
        bgPaint.setColor(0xFFE84E40);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(px(TypedValue.COMPLEX_UNIT_SP, 11));
    }

    private float px(int unit, float value) {
        return TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
    }

    public Badge bindTarget(View target) {
        if (target == null) throw new IllegalStateException("target view can not be null");
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        this.target = target;
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams lp = target.getLayoutParams();
            parent.removeView(target);
            FrameLayout container = new FrameLayout(getContext());
            container.addView(target, new FrameLayout.LayoutParams(-1, -1));
            container.addView(this, new FrameLayout.LayoutParams(-1, -1));
            parent.addView(container, index, lp);
        }
        return this;
    }

    public String getBadgeText() {
        return text;
    }

    @Override
    public Badge setBadgeNumber(int number) {
        text = number == 0 ? null : number < 0 ? "" : number > 99 ? "99+" : String.valueOf(number);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeText(String text) {
        this.text = text;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        bgPaint.setColor(color);
        background = null;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeBackground(Drawable drawable) {
        background = drawable;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        textPaint.setTextSize(isSpValue ? px(TypedValue.COMPLEX_UNIT_SP, size) : size);
        invalidate();
        return this;
    }

    /**
     * The argument is ignored, and onDraw never draws a shadow, unlike the BadgeView library,
     * where a shadow is drawn under the badge while this is true, its default.
     */
    @Override
    public Badge setShowShadow(boolean showShadow) {
        return this;
    }

    @Override
    public Badge setGravityOffset(float offset, boolean isDpValue) {
        this.offset = isDpValue ? px(TypedValue.COMPLEX_UNIT_DIP, offset) : offset;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (text == null || target == null) return;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float h = text.isEmpty() ? px(TypedValue.COMPLEX_UNIT_DIP, 8) : (fm.descent - fm.ascent) + px(TypedValue.COMPLEX_UNIT_DIP, 4);
        float w = text.isEmpty() ? h : Math.max(h, textPaint.measureText(text) + px(TypedValue.COMPLEX_UNIT_DIP, 8));
        RectF r = new RectF(getWidth() - offset - w, offset, getWidth() - offset, offset + h);
        if (background != null) {
            background.setBounds(new Rect((int) r.left, (int) r.top, (int) r.right, (int) r.bottom));
            background.draw(canvas);
        } else {
            canvas.drawRoundRect(r, h / 2, h / 2, bgPaint);
        }
        if (!text.isEmpty()) canvas.drawText(text, r.centerX(), r.centerY() - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
