/*
 * Callbacks a beauty page uses to switch tabs or hide the panel.
 */
package com.tormeria.beauty.interfaces;

/**
 * Description: 美狐点击回调
 */
public interface IBeautyClickListener {
    void tabMain();
    void tabTieZhi();
    void tabMeiYan();
    void hideView();
}
