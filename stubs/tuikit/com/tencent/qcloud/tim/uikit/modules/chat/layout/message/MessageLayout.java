// Stand-in for TUIKit MessageLayout: the message list of a chat (loads older messages when pulled to the top)
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.zentalio.common.callback.VisibleItemsListener;

import java.util.ArrayList;
import java.util.List;

public class MessageLayout extends RecyclerView {
    public interface OnItemLongClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);

        void onMessageLayoutClick(View view, int position, MessageInfo messageInfo);
    }

    public interface Handler {
        void sendMessage(MessageInfo msg, boolean retry);

        void loadMore();

        void delete(MessageInfo msg);
    }

    private MessageListAdapter adapter;
    private OnItemLongClickListener onItemLongClickListener;
    private Handler handler;
    private VisibleItemsListener visibleListener;

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState != SCROLL_STATE_IDLE) return;
                if (isScrollToTop() && handler != null) handler.loadMore();
                LinearLayoutManager lm = (LinearLayoutManager) getLayoutManager();
                if (visibleListener != null && lm != null && lm.findFirstVisibleItemPosition() >= 0) {
                    List<Integer> items = new ArrayList<>();
                    for (int i = lm.findFirstVisibleItemPosition(); i <= lm.findLastVisibleItemPosition(); i++) items.add(i);
                    visibleListener.onItemsVisible(items);
                }
            }
        });
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void setAdapter(Adapter a) {
        super.setAdapter(a);
        // Any adapter that is not a MessageListAdapter is still attached to the list, but
        // getAdapter then returns null, unlike RecyclerView, which returns whatever adapter was
        // set.
        adapter = a instanceof MessageListAdapter ? (MessageListAdapter) a : null;
        if (adapter != null) adapter.setOnItemClickListener(onItemLongClickListener);
    }

    @Override
    public MessageListAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
        if (adapter != null) adapter.setOnItemClickListener(listener);
    }

    public void setiVisualItems(VisibleItemsListener listener) {
        visibleListener = listener;
    }

    public boolean isScrollToTop() {
        return !canScrollVertically(-1);
    }

    public void setLeftChatContentFontColor(int color) {
        if (adapter != null) adapter.leftTextColor = color;
    }

    public void setRightChatContentFontColor(int color) {
        if (adapter != null) adapter.rightTextColor = color;
    }

    public void sendMessage(MessageInfo msg, boolean retry) {
        if (handler != null) handler.sendMessage(msg, retry);
    }

    public void scrollToEnd() {
        if (adapter != null && adapter.getItemCount() > 0) scrollToPosition(adapter.getItemCount() - 1);
    }

    public void showItemPopMenu(String role, int index, MessageInfo msg, View anchor) {
        PopupMenu menu = new PopupMenu(getContext(), anchor);
        if (msg.getMsgType() == MessageInfo.MSG_TYPE_TEXT && msg.getExtra() != null) menu.getMenu().add(0, 1, 0, "复制");
        menu.getMenu().add(0, 2, 0, "删除");
        menu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == 1) {
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                if (cm != null) cm.setPrimaryClip(ClipData.newPlainText("message", String.valueOf(msg.getExtra())));
            } else if (handler != null) {
                handler.delete(msg);
            }
            return true;
        });
        menu.show();
    }
}
