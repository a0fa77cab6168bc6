// Stand-in for MagicIndicator's BadgePagerTitleView: wraps a title view and places a badge view against the
// title's text by the x/y badge rules; with auto-cancel on, selecting the title removes the badge.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class BadgePagerTitleView extends FrameLayout implements IPagerTitleView {
    private IPagerTitleView inner;
    private View badgeView;
    private BadgeRule xBadgeRule, yBadgeRule;
    private boolean autoCancelBadge = true;

    public BadgePagerTitleView(Context context) {
        super(context);
    }

    public IPagerTitleView getInnerPagerTitleView() { return inner; }

    public void setInnerPagerTitleView(IPagerTitleView title) {
        if (inner instanceof View) removeView((View) inner);
        inner = title;
        if (title instanceof View) addView((View) title, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public View getBadgeView() { return badgeView; }

    public void setBadgeView(View view) {
        if (badgeView != null) removeView(badgeView);
        badgeView = view;
        if (view != null) addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public BadgeRule getXBadgeRule() { return xBadgeRule; }
    public void setXBadgeRule(BadgeRule rule) { xBadgeRule = rule; requestLayout(); }
    public BadgeRule getYBadgeRule() { return yBadgeRule; }
    public void setYBadgeRule(BadgeRule rule) { yBadgeRule = rule; requestLayout(); }
    public boolean isAutoCancelBadge() { return autoCancelBadge; }
    public void setAutoCancelBadge(boolean cancel) { autoCancelBadge = cancel; }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (badgeView == null || !(inner instanceof View)) return;
        View v = (View) inner;
        int contentRight = v.getRight(), contentTop = v.getTop();
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            Paint.FontMetrics fm = t.getPaint().getFontMetrics();
            float textWidth = t.getPaint().measureText(String.valueOf(t.getText()));
            contentRight = (int) (v.getLeft() + (v.getWidth() + textWidth) / 2);
            contentTop = (int) (v.getTop() + (v.getHeight() - (fm.descent - fm.ascent)) / 2);
        }
        // Only CONTENT_RIGHT on x and CONTENT_TOP on y move the badge, the only anchors this
        // BadgeAnchor has; the library also places badges by edge, centre and other content
        // anchors.
        if (xBadgeRule != null && xBadgeRule.getAnchor() == BadgeAnchor.CONTENT_RIGHT) {
            badgeView.offsetLeftAndRight(contentRight + xBadgeRule.getOffset() - badgeView.getLeft());
        }
        if (yBadgeRule != null && yBadgeRule.getAnchor() == BadgeAnchor.CONTENT_TOP) {
            badgeView.offsetTopAndBottom(contentTop + yBadgeRule.getOffset() - badgeView.getTop());
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (inner != null) inner.onSelected(index, totalCount);
        if (autoCancelBadge) setBadgeView(null);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (inner != null) inner.onDeselected(index, totalCount);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (inner != null) inner.onLeave(index, totalCount, leavePercent, leftToRight);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (inner != null) inner.onEnter(index, totalCount, enterPercent, leftToRight);
    }
}
