package com.zentalio.common.widget.viewpagerlayoutmanager;

/**
 * @Description: 监听selected接口
 */
public interface OnViewPagerListener {

    /**
     * 初始化完成
     */
    void onInitComplete();

    /**
     * 释放的时候回调
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * 选中的时候回调
     */
    void onPageSelected(int position, boolean isBottom);
}
