/*
 * Events a child page reports about its bottom area and finishing.
 */
package com.tormeria.beauty.interfaces;

public interface OnBottomHideListener {
    void OnBottomStartHide();
    void OnBottomHide();
    void OnBottomShow();
    void finishActivity();
}
