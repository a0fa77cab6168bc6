/*
 * Per-view-type contract: layout id, an item-match test, and binding into a ViewHolder.
 */
package com.zentalio.common.widget.marqueeview;

public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
