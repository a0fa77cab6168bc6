// Stand-in for MagicIndicator's LinePagerIndicator: a rounded line at the bottom under the selected title
// (title width, or lineWidth in MODE_EXACTLY), its ends moving through the start/end interpolators while
// the pager scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mode = MODE_MATCH_EDGE;
    private float lineHeight, lineWidth, roundRadius;
    private Interpolator startInterpolator = new LinearInterpolator(), endInterpolator = new LinearInterpolator();
    private List<Integer> colors = new ArrayList<>();
    private List<Rect> positions = new ArrayList<>();
    private int position;
    private float offset;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        lineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    public void setColors(Integer... colors) { this.colors = Arrays.asList(colors); invalidate(); }
    public int getMode() { return mode; }
    /**
     * Any value is accepted here, and every mode except MODE_EXACTLY draws edge to edge; the
     * library also has MODE_WRAP_CONTENT (1) and throws IllegalArgumentException for other values.
     */
    public void setMode(int mode) { this.mode = mode; invalidate(); }
    public float getLineHeight() { return lineHeight; }
    public void setLineHeight(float v) { lineHeight = v; invalidate(); }
    public float getLineWidth() { return lineWidth; }
    public void setLineWidth(float v) { lineWidth = v; invalidate(); }
    public float getRoundRadius() { return roundRadius; }
    public void setRoundRadius(float v) { roundRadius = v; invalidate(); }
    public Interpolator getStartInterpolator() { return startInterpolator; }
    public void setStartInterpolator(Interpolator i) { startInterpolator = i == null ? new LinearInterpolator() : i; }
    public Interpolator getEndInterpolator() { return endInterpolator; }
    public void setEndInterpolator(Interpolator i) { endInterpolator = i == null ? new LinearInterpolator() : i; }

    private float left(Rect r) { return mode == MODE_EXACTLY ? r.exactCenterX() - lineWidth / 2 : r.left; }

    private float right(Rect r) { return mode == MODE_EXACTLY ? r.exactCenterX() + lineWidth / 2 : r.right; }

    @Override
    protected void onDraw(Canvas canvas) {
        if (positions.isEmpty()) return;
        Rect cur = positions.get(Math.min(Math.max(position, 0), positions.size() - 1));
        Rect next = positions.get(Math.min(Math.max(position + 1, 0), positions.size() - 1));
        float l = left(cur) + (left(next) - left(cur)) * startInterpolator.getInterpolation(offset);
        float r = right(cur) + (right(next) - right(cur)) * endInterpolator.getInterpolation(offset);
        // With several colours the library blends this page's colour into the next page's by the
        // scroll offset; this stub switches straight to the colour of position.
        if (!colors.isEmpty()) paint.setColor(colors.get(Math.abs(position) % colors.size()));
        canvas.drawRoundRect(new RectF(l, getHeight() - lineHeight, r, getHeight()), roundRadius, roundRadius, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        offset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<Rect> positions) {
        this.positions = positions;
        invalidate();
    }
}
