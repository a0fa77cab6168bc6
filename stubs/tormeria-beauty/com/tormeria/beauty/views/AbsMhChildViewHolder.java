// Stand-in for the MeiHu beauty UI's AbsMhChildViewHolder: one panel page built in code, a row of
// items (mBottom) above "返回" (back to the main page) and "完成" (finish) buttons.
package com.tormeria.beauty.views;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tormeria.beauty.interfaces.IBeautyClickListener;
import com.tormeria.beauty.interfaces.OnBottomHideListener;

public abstract class AbsMhChildViewHolder extends AbsViewHolder {
    protected IBeautyClickListener mIBeautyClickListener;
    protected OnBottomHideListener mOnBottomHideListener;
    protected LinearLayout mBottom;
    protected SeekBar mSeekBar;
    private TextView mFinish;

    public AbsMhChildViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected View createContentView() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#B3000000"));
        root.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mBottom = new LinearLayout(mContext);
        HorizontalScrollView scroll = new HorizontalScrollView(mContext);
        scroll.addView(mBottom);
        root.addView(scroll);
        LinearLayout buttons = new LinearLayout(mContext);
        TextView back = newItem("返回");
        back.setOnClickListener(v -> {
            if (mIBeautyClickListener != null) {
                mIBeautyClickListener.tabMain();
            }
        });
        mFinish = newItem("完成");
        mFinish.setOnClickListener(v -> {
            if (mOnBottomHideListener != null) {
                mOnBottomHideListener.finishActivity();
            }
        });
        buttons.addView(back, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(mFinish, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        return root;
    }

    @Override
    public void init() {
    }

    public abstract void loadData();

    public void setIBeautyClickListener(IBeautyClickListener listener) {
        mIBeautyClickListener = listener;
    }

    public void setOnBottomHideListener(OnBottomHideListener listener) {
        mOnBottomHideListener = listener;
    }

    public void showBottom() {
        mContentView.setVisibility(View.VISIBLE);
    }

    /** Leaving the page closes the panel (the listener hides it). */
    public void hideBottom() {
        if (mOnBottomHideListener != null) {
            mOnBottomHideListener.OnBottomHide();
        }
    }

    public void showSeekBar() {
        if (mSeekBar != null) {
            mSeekBar.setVisibility(View.VISIBLE);
        }
    }

    public void hideSeekBar() {
        if (mSeekBar != null) {
            mSeekBar.setVisibility(View.INVISIBLE);
        }
    }

    public void showOrHideButton(boolean isShow) {
        mFinish.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }

    protected TextView newItem(String text) {
        TextView view = new TextView(mContext);
        int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setText(text);
        return view;
    }
}
