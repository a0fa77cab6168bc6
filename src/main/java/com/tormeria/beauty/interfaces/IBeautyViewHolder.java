/*
 * Show and hide contract that BeautyViewHolder implements for the panel.
 */
package com.tormeria.beauty.interfaces;

public interface IBeautyViewHolder {
    void show();
    void hide();
}
