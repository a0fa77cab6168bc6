// Stand-in for TUIKit ConversationListLayout: a RecyclerView of conversation rows
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationListLayout extends RecyclerView {
    private final ConversationListAdapter adapter = new ConversationListAdapter();

    public ConversationListLayout(Context context) {
        this(context, null);
    }

    public ConversationListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        super.setAdapter(adapter);
    }

    @Override
    public ConversationListAdapter getAdapter() {
        return adapter;
    }

    public static class ConversationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<ConversationInfo> dataSource = new ArrayList<>();

        public List<ConversationInfo> getDataSource() {
            return dataSource;
        }

        public void notifyDataSourceChanged(ConversationInfo info) {
            for (int i = 0; i < dataSource.size(); i++) {
                if (dataSource.get(i).getConversationId() != null && dataSource.get(i).getConversationId().equals(info.getConversationId())) {
                    dataSource.set(i, info);
                    notifyItemChanged(i);
                    return;
                }
            }
        }

        void remove(ConversationInfo info) {
            int i = dataSource.indexOf(info);
            if (i >= 0) {
                dataSource.remove(i);
                notifyItemRemoved(i);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ConversationInfo info = dataSource.get(position);
            Object last = info.getLastMessage() == null ? "" : info.getLastMessage().getExtra();
            ((TextView) holder.itemView).setText(info.getTitle() + (info.getUnRead() > 0 ? " (" + info.getUnRead() + ")" : "") + "\n" + last);
        }

        @Override
        public int getItemCount() {
            return dataSource.size();
        }
    }
}
