/*
 * Shows up to nine pictures as equal square cells in a grid, loading each with Glide and sending
 * taps to the adapter. setAdapter rebuilds the children and picks the column count. onMeasure
 * sizes every cell to a third of the inner width whatever the column count, and onLayout places
 * child i at column i % columns and row i / columns.
 */
package com.zentalio.common.widget.nineGrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zentalio.common.R;
import com.zentalio.common.bean.DynamicPicBean;

import java.util.List;

/**
 * Lays out up to nine pictures of a dynamic in square cells, three to a row (two for four
 * pictures); a tap goes to the adapter's onNineGridItemClick.
 */
public class NineGridViewGroup extends ViewGroup {
    private static final int MAX = 9;

    private final int gap;
    private NineGridViewAdapter adapter;
    private int columns = 3;

    public NineGridViewGroup(Context context) {
        this(context, null);
    }

    public NineGridViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 4 dp in pixels, used between cells in both directions.
        gap = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    public void setAdapter(NineGridViewAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        final List<DynamicPicBean> list = adapter.getNineGridItemList();
        if (list == null) {
            return;
        }
        // Pictures past the ninth are ignored. Exactly four pictures use two columns, which gives
        // a 2 by 2 block.
        int count = Math.min(list.size(), MAX);
        columns = count == 4 ? 2 : 3;
        for (int i = 0; i < count; i++) {
            final int position = i;
            ImageView imageView = adapter.generateImageView(getContext());
            Glide.with(imageView).load(list.get(i).getUrl()).placeholder(R.drawable.ic_dynamic_default).into(imageView);
            // Reads the adapter field at tap time and passes the whole list together with the
            // tapped position.
            imageView.setOnClickListener(v -> this.adapter.onNineGridItemClick(getContext(), this, position, list));
            addView(imageView);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Leaves room for three cells and two gaps. For example, width 330, no padding and a gap
        // of 12 give a cell of (330 - 24) / 3 = 102.
        int cell = (width - getPaddingLeft() - getPaddingRight() - gap * 2) / 3;
        int count = getChildCount();
        // Ceiling division: four pictures in two columns give (4 + 1) / 2 = 2 rows and a height of
        // 2 * 102 + 12 = 216. With no children the height is 0, padding included.
        int rows = (count + columns - 1) / columns;
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(spec, spec);
        }
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * gap + getPaddingTop() + getPaddingBottom();
        // The width is always the spec size, whatever its mode.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int cell = child.getMeasuredWidth();
            int left = getPaddingLeft() + (i % columns) * (cell + gap);
            int top = getPaddingTop() + (i / columns) * (cell + gap);
            child.layout(left, top, left + cell, top + cell);
        }
    }
}
