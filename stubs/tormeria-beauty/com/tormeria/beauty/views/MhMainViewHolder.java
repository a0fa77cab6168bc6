// Stand-in for the MeiHu beauty UI's MhMainViewHolder: the menu page leading to 美颜 and 贴纸.
package com.tormeria.beauty.views;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

public class MhMainViewHolder extends AbsMhChildViewHolder {
    public MhMainViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    public void loadData() {
        if (mBottom.getChildCount() > 0) {
            return;
        }
        TextView meiYan = newItem("美颜");
        meiYan.setOnClickListener(v -> {
            if (mIBeautyClickListener != null) {
                mIBeautyClickListener.tabMeiYan();
            }
        });
        TextView tieZhi = newItem("贴纸");
        tieZhi.setOnClickListener(v -> {
            if (mIBeautyClickListener != null) {
                mIBeautyClickListener.tabTieZhi();
            }
        });
        mBottom.addView(meiYan);
        mBottom.addView(tieZhi);
    }
}
