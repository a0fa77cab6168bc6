// Stand-in for TUIKit ChatProvider: the messages of the open chat, feeding the message list
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class ChatProvider {
    public interface ChangeListener {
        void onChanged(List<MessageInfo> dataSource);
    }

    private final List<MessageInfo> dataSource = new ArrayList<>();
    private MessageListAdapter adapter;
    private ChangeListener listener;

    public List<MessageInfo> getDataSource() {
        return dataSource;
    }

    public void setAdapter(MessageListAdapter adapter) {
        this.adapter = adapter;
        changed();
    }

    void setChangeListener(ChangeListener listener) {
        this.listener = listener;
    }

    void addMessageList(List<MessageInfo> msgs, boolean front) {
        List<MessageInfo> fresh = new ArrayList<>();
        for (MessageInfo m : msgs) if (indexOf(m) < 0) fresh.add(m);
        if (fresh.isEmpty()) return;
        if (front) dataSource.addAll(0, fresh);
        else dataSource.addAll(fresh);
        changed();
    }

    void addMessageInfo(MessageInfo msg) {
        if (indexOf(msg) >= 0) return;
        dataSource.add(msg);
        changed();
    }

    void updateMessageInfo(MessageInfo msg) {
        int i = indexOf(msg);
        if (i < 0) return;
        dataSource.set(i, msg);
        if (adapter != null) adapter.notifyMessageChanged(i);
    }

    public boolean deleteMessageInfo(MessageInfo msg) {
        int i = indexOf(msg);
        if (i < 0) return false;
        dataSource.remove(i);
        changed();
        return true;
    }

    public boolean updateMessageRevoked(String msgId) {
        for (int i = 0; i < dataSource.size(); i++) {
            MessageInfo m = dataSource.get(i);
            if (msgId != null && msgId.equals(m.getId())) {
                m.setStatus(MessageInfo.MSG_STATUS_REVOKE);
                m.setExtra(m.isSelf() ? "你撤回了一条消息" : "对方撤回了一条消息");
                if (adapter != null) adapter.notifyMessageChanged(i);
                return true;
            }
        }
        return false;
    }

    private int indexOf(MessageInfo msg) {
        for (int i = 0; i < dataSource.size(); i++) {
            MessageInfo m = dataSource.get(i);
            if (m == msg || (msg.getId() != null && msg.getId().equals(m.getId()))) return i;
        }
        return -1;
    }

    private void changed() {
        if (adapter != null) adapter.notifyDataSourceChanged();
        if (listener != null) listener.onChanged(dataSource);
    }
}
