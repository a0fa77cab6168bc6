/*
 * Wraps an item view and remembers each child found by id, so repeated lookups skip findViewById.
 */
package com.zentalio.common.widget.marqueeview;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * Holds one item view of a CommonAdapter and caches the children looked up by id.
 */
public class ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    public ViewHolder(View convertView) {
        this.convertView = convertView;
        // The tag lets CommonAdapter.getView recover this holder from a recycled view.
        convertView.setTag(this);
    }

    public View getConvertView() {
        return convertView;
    }

    public View getView(int viewId) {
        View view = views.get(viewId);
        // An id with no view caches null, so its lookup runs again on every call.
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }
}
