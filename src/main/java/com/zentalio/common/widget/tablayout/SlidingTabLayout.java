/*
 * Builds one TextView tab per title inside a LinearLayout held by the scroll view, and keeps the
 * selected tab, the pager page and the drawn bar in step. Clicks go through onTabClick, which
 * moves the pager and then tells the OnTabSelectListener. Pager swipes reach updateTabSelection
 * through a page change listener and never call the OnTabSelectListener. currentTab is the shared
 * state, and onDraw reads it as a child index to place the bar. No tabs exist until setViewPager
 * runs.
 */
package com.zentalio.common.widget.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zentalio.common.widget.tablayout.listener.OnTabSelectListener;

/**
 * A row of text tabs bound to a ViewPager, with a short bar under the selected tab. Tapping a tab
 * turns the pager and tells the listener; turning the pager moves the selection.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    private static final int SELECTED_COLOR = 0xFF333333;
    private static final int NORMAL_COLOR = 0xFF999999;

    /**
     * Only child of the scroll view; child i is the tab for page i, and every child is cast to
     * TextView when styled.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixels per dp; at density 3 the 12 dp tab padding becomes 36 px.
     */
    private final float density;
    private ViewPager viewPager;
    private OnTabSelectListener listener;
    /**
     * Index of the selected tab, also read by onDraw to find the tab the bar goes under.
     */
    private int currentTab;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        // Stretches the tab row to the view's full width when the tabs together are narrower.
        setFillViewport(true);
        // ViewGroups skip onDraw by default; without this the bar would never be drawn.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(0xFFFF2742);
    }

    public void setViewPager(ViewPager viewPager, String[] titles) {
        this.viewPager = viewPager;
        // Clears tabs from any earlier call so the new titles replace them rather than add to
        // them.
        tabsContainer.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            // Final copy of the index for the click lambda.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding((int) (12 * density), 0, (int) (12 * density), 0);
            tab.setOnClickListener(v -> onTabClick(position));
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps currentTab equal to the page the pager settled on, so onDraw moves the bar
                // there.
                currentTab = position;
                updateTabSelection(position);
            }
        });
        // Starts from the pager's current page, which need not be 0.
        currentTab = viewPager.getCurrentItem();
        updateTabSelection(currentTab);
    }

    /**
     * A click on the selected tab only reports a reselect; any other tab is selected first, so the
     * pager has already moved when onTabSelect runs.
     */
    private void onTabClick(int position) {
        if (position == currentTab) {
            if (listener != null) {
                listener.onTabReselect(position);
            }
            return;
        }
        setCurrentTab(position);
        if (listener != null) {
            listener.onTabSelect(position);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        if (viewPager != null) {
            // When the page changes, the pager also fires onPageSelected, which styles the same
            // tab again.
            viewPager.setCurrentItem(currentTab);
        }
        updateTabSelection(currentTab);
    }

    /** Styles the tab at position as selected (bold, larger, dark) and the others as plain. */
    public void updateTabSelection(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == position;
            tab.setTextColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? 18 : 15);
            tab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        // Redraws so onDraw moves the bar under the new tab.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        // Null when there are no tabs yet or currentTab lies outside 0 to childCount - 1; then no
        // bar is drawn.
        if (tab == null) {
            return;
        }
        // The bar is 16 dp wide and 3 dp tall, centred on the tab, with its bottom 4 dp above the
        // view's bottom. At density 2, a tab from x 100 to 300 gives a bar from 184 to 216 px that
        // is 6 px tall with 4 px corners.
        float width = 16 * density;
        float center = (tab.getLeft() + tab.getRight()) / 2f;
        float bottom = getHeight() - 4 * density;
        canvas.drawRoundRect(center - width / 2, bottom - 3 * density, center + width / 2, bottom,
                2 * density, 2 * density, indicatorPaint);
    }
}
