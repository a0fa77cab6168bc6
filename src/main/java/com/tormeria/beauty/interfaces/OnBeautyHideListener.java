/*
 * Lets BeautyViewHolder's owner react when the panel hides or finishes.
 */
package com.tormeria.beauty.interfaces;

public interface OnBeautyHideListener {
    void onHide();
    void onFinishActivity();
}
