/*
 * Base adapter for lists whose items all share one layout. An inline delegate returns that layout
 * for every item and forwards the filling to the subclass's convert. getView inflates the layout
 * for each new row or reuses the ViewHolder stored on a recycled view, then hands the holder to
 * convert.
 */
package com.zentalio.common.widget.marqueeview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for MarqueeView where every item uses the same layout; subclasses fill a row in convert.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected final Context mContext;
    protected final List<T> mDatas;
    private final ItemViewDelegate<T> delegate;

    public CommonAdapter(Context context, final int layoutId, List<T> datas) {
        mContext = context;
        // A null list becomes an empty one, so getCount returns 0.
        mDatas = datas == null ? new ArrayList<>() : datas;
        delegate = new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                CommonAdapter.this.convert(holder, t, position);
            }
        };
    }

    protected abstract void convert(ViewHolder viewHolder, T item, int position);

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view carries its ViewHolder as its tag, set by the ViewHolder constructor.
        // Inflating with attachToRoot false lets the parent supply layout params without adding
        // the view here.
        ViewHolder holder = convertView == null
                ? new ViewHolder(LayoutInflater.from(mContext).inflate(delegate.getItemViewLayoutId(), parent, false))
                : (ViewHolder) convertView.getTag();
        delegate.convert(holder, getItem(position), position);
        return holder.getConvertView();
    }
}
