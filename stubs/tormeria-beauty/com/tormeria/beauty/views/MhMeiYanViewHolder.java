// Stand-in for the MeiHu beauty UI's MhMeiYanViewHolder: the face beauty page, one item per level
// of MeiYanValueBean and a seek bar that sets the selected one; the selection is reported through
// the callback given to setVPListener.
package com.tormeria.beauty.views;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tormeria.beauty.bean.MeiYanValueBean;
import com.tormeria.beauty.interfaces.CommonCallback;
import com.tormeria.beauty.utils.MhDataManager;

public class MhMeiYanViewHolder extends AbsMhChildViewHolder {
    private CommonCallback vpListener;
    private MeiYanValueBean values;
    private int selected;

    public MhMeiYanViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    public void init() {
        mSeekBar = new SeekBar(mContext);
        mSeekBar.setMax(100);
        ((ViewGroup) mContentView).addView(mSeekBar, 0);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (values != null) {
                    values.set(selected, progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void setVPListener(CommonCallback listener) {
        vpListener = listener;
    }

    @Override
    public void loadData() {
        values = MhDataManager.getInstance().getMeiYanValue(mContext);
        selected = MhDataManager.getInstance().getSelectedIndex();
        mBottom.removeAllViews();
        for (int i = 0; i < MeiYanValueBean.NAMES.length; i++) {
            final int index = i;
            TextView item = newItem(MeiYanValueBean.NAMES[i]);
            item.setOnClickListener(v -> select(index));
            mBottom.addView(item);
        }
        highlight();
    }

    private void select(int index) {
        selected = index;
        highlight();
        if (vpListener != null) {
            vpListener.callback(index);
        }
    }

    private void highlight() {
        for (int i = 0; i < mBottom.getChildCount(); i++) {
            ((TextView) mBottom.getChildAt(i)).setTextColor(i == selected ? Color.parseColor("#FF4081") : Color.WHITE);
        }
        mSeekBar.setProgress(values == null ? 0 : values.get(selected));
    }
}
