// Stand-in for the LiteAV beauty demo's TCHorizontalScrollView: lays out an adapter's views in one
// scrolling row and can click one of them.
package com.tencent.liteav.demo.beauty.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class TCHorizontalScrollView extends HorizontalScrollView {
    private final LinearLayout row;
    private BaseAdapter adapter;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }
    };

    public TCHorizontalScrollView(Context context) {
        this(context, null);
    }

    public TCHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row);
    }

    public void setAdapter(BaseAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        fill();
    }

    public void setClicked(int position) {
        if (position >= 0 && position < row.getChildCount()) {
            row.getChildAt(position).performClick();
        }
    }

    private void fill() {
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            if (i < row.getChildCount()) {
                View old = row.getChildAt(i);
                View view = adapter.getView(i, old, row);
                if (view != old) {
                    row.removeViewAt(i);
                    row.addView(view, i);
                }
            } else {
                row.addView(adapter.getView(i, null, row));
            }
        }
        if (row.getChildCount() > count) {
            row.removeViews(count, row.getChildCount() - count);
        }
    }
}
