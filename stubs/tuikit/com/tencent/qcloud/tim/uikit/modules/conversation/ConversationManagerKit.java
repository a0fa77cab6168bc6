// Stand-in for TUIKit ConversationManagerKit: conversation rows from the IM stand-in and the total-unread watchers
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.DraftInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConversationManagerKit {
    public interface MessageUnreadWatcher {
        void updateUnread(int count);
    }

    private static final ConversationManagerKit instance = new ConversationManagerKit();
    private final List<MessageUnreadWatcher> watchers = new CopyOnWriteArrayList<>();
    private int unreadTotal;

    public static ConversationManagerKit getInstance() {
        return instance;
    }

    public void addUnreadWatcher(MessageUnreadWatcher watcher) {
        if (watcher == null || watchers.contains(watcher)) return;
        watchers.add(watcher);
        watcher.updateUnread(unreadTotal);
    }

    public void removeUnreadWatcher(MessageUnreadWatcher watcher) {
        watchers.remove(watcher);
    }

    public void updateTotalUnreadMessageCount(long count) {
        updateUnreadTotal((int) count);
    }

    public void updateUnreadTotal(int total) {
        unreadTotal = total;
        for (MessageUnreadWatcher w : watchers) w.updateUnread(total);
    }

    public void refreshUnreadTotal() {
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
            @Override
            public void onSuccess(Long count) {
                updateTotalUnreadMessageCount(count);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    public ConversationInfo TIMConversation2ConversationInfo(V2TIMConversation conversation) {
        ConversationInfo info = new ConversationInfo();
        if (conversation == null) return info;
        boolean group = conversation.getType() == V2TIMConversation.V2TIM_GROUP;
        info.setConversationId(conversation.getConversationID());
        info.setGroup(group);
        info.setId(group ? conversation.getGroupID() : conversation.getUserID());
        info.setGroupType(conversation.getGroupType());
        info.setTitle(conversation.getShowName());
        List<Object> icons = new ArrayList<>();
        if (conversation.getFaceUrl() != null && !conversation.getFaceUrl().isEmpty()) icons.add(conversation.getFaceUrl());
        info.setIconUrlList(icons);
        info.setUnRead(conversation.getUnreadCount());
        info.setTop(conversation.isPinned());
        info.setOrderKey(conversation.getOrderKey());
        info.setShowDisturbIcon(conversation.getRecvOpt() == V2TIMMessage.V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE);
        if (conversation.getDraftText() != null && !conversation.getDraftText().isEmpty()) {
            info.setDraft(new DraftInfo(conversation.getDraftText(), conversation.getDraftTimestamp()));
        }
        MessageInfo last = MessageInfoUtil.TIMMessage2MessageInfo(conversation.getLastMessage());
        info.setLastMessage(last);
        info.setLastMessageTime(last != null ? last.getMsgTime() : conversation.getDraftTimestamp());
        return info;
    }

    public void setConversationTop(ConversationInfo info, IUIKitCallBack callBack) {
        V2TIMManager.getConversationManager().pinConversation(info.getConversationId(), !info.isTop(), callback(callBack, () -> info.setTop(!info.isTop())));
    }

    public void deleteConversation(ConversationInfo info, IUIKitCallBack callBack) {
        V2TIMManager.getConversationManager().deleteConversation(info.getConversationId(), callback(callBack, this::refreshUnreadTotal));
    }

    private static V2TIMCallback callback(IUIKitCallBack callBack, Runnable onSuccess) {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
                onSuccess.run();
                if (callBack != null) callBack.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                if (callBack != null) callBack.onError("ConversationManagerKit", code, desc);
            }
        };
    }
}
