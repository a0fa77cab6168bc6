package com.zentalio.common.widget.tablayout.listener;

/**
 * Tells which tab of a SlidingTabLayout was tapped: a new one, or the one already selected.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
