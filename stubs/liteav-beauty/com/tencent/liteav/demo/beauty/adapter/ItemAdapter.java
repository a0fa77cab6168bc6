// Stand-in for the LiteAV beauty demo's ItemAdapter: the items of one beauty tab as selectable labels.
package com.tencent.liteav.demo.beauty.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tencent.liteav.demo.beauty.model.ItemInfo;
import com.tencent.liteav.demo.beauty.model.TabInfo;

import java.util.ArrayList;
import java.util.List;

public class ItemAdapter extends BaseAdapter {
    private final Context context;
    private final List<ItemInfo> items = new ArrayList<>();
    private int selectedPosition;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(ItemInfo itemInfo, int position);
    }

    public ItemAdapter(Context context) {
        this.context = context;
    }

    public void setData(TabInfo tabInfo, int selectedPosition) {
        items.clear();
        if (tabInfo != null && tabInfo.getTabItemList() != null) {
            items.addAll(tabInfo.getTabItemList());
        }
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ItemInfo getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getItemId();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setText(items.get(position).getItemName());
        view.setSelected(position == selectedPosition);
        view.setTextColor(position == selectedPosition ? Color.parseColor("#FF4081") : Color.WHITE);
        view.setOnClickListener(v -> {
            selectedPosition = position;
            notifyDataSetChanged();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(items.get(position), position);
            }
        });
        return view;
    }
}
