// Stand-in for the MeiHu beauty UI's AbsViewHolder: a content view made for a parent, then init().
package com.tormeria.beauty.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class AbsViewHolder {
    protected Context mContext;
    protected ViewGroup mParentView;
    protected View mContentView;

    public AbsViewHolder(Context context, ViewGroup parentView) {
        mContext = context;
        mParentView = parentView;
        mContentView = createContentView();
        init();
    }

    protected abstract int getLayoutId();

    protected View createContentView() {
        return LayoutInflater.from(mContext).inflate(getLayoutId(), mParentView, false);
    }

    public abstract void init();

    public void addToParent() {
        if (mParentView != null && mContentView != null && mContentView.getParent() == null) {
            mParentView.addView(mContentView);
        }
    }
}
