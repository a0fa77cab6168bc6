// Stand-in for TUIKit ChatManagerKit: loads, sends and receives the messages of the open chat over the IM stand-in
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.Collections;
import java.util.List;

public abstract class ChatManagerKit {
    public interface MessageCountListener {
        void onMessageCount(int count);
    }

    private static final int PAGE = 20;
    protected ChatInfo currentChatInfo;
    private ChatProvider provider;
    private String cloudCustomData;
    private MessageCountListener countListener;
    private boolean chatShown = true;
    private boolean loading;

    public static void markMessageAsRead(ChatInfo info) {
        if (info == null || info.getId() == null) return;
        if (info.getType() == V2TIMConversation.V2TIM_GROUP) {
            V2TIMManager.getMessageManager().markGroupMessageAsRead(info.getId(), null);
        } else {
            V2TIMManager.getMessageManager().markC2CMessageAsRead(info.getId(), null);
        }
    }

    protected abstract boolean isGroup();

    public ChatInfo getCurrentChatInfo() {
        return currentChatInfo;
    }

    public void setCurrentChatInfo(ChatInfo info) {
        currentChatInfo = info;
        cloudCustomData = null;
        chatShown = true;
        provider = new ChatProvider();
        provider.setChangeListener(list -> {
            if (countListener != null) countListener.onMessageCount(list.size());
        });
    }

    public ChatProvider getProvider() {
        return provider;
    }

    public void setCloudCustomData(String data) {
        cloudCustomData = data;
    }

    public void setMessageCountListener(MessageCountListener listener) {
        countListener = listener;
    }

    public void setChatFragmentShow(boolean show) {
        chatShown = show;
        if (show) markMessageAsRead(currentChatInfo);
    }

    public void loadChatMessages(MessageInfo lastMessage, IUIKitCallBack callBack) {
        ChatInfo info = currentChatInfo;
        ChatProvider p = provider;
        // Group chats load no history here: when isGroup() is true the call reports success with
        // null and fetches nothing, unlike TUIKit, which loads group history through
        // getGroupHistoryMessageList.
        if (info == null || p == null || loading || isGroup()) {
            if (callBack != null) callBack.onSuccess(null);
            return;
        }
        loading = true;
        V2TIMMessage last = lastMessage == null ? null : lastMessage.getTimMessage();
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(info.getId(), PAGE, last, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> msgs) {
                loading = false;
                Collections.reverse(msgs);
                if (p == provider) p.addMessageList(MessageInfoUtil.TIMMessages2MessageInfos(msgs), true);
                if (lastMessage == null && chatShown) markMessageAsRead(info);
                if (callBack != null) callBack.onSuccess(msgs.size());
            }

            @Override
            public void onError(int code, String desc) {
                loading = false;
                if (callBack != null) callBack.onError("ChatManagerKit", code, desc);
            }
        });
    }

    public void sendMessage(MessageInfo msg, boolean retry, IUIKitCallBack callBack) {
        ChatInfo info = currentChatInfo;
        ChatProvider p = provider;
        if (info == null || p == null || msg == null || msg.getTimMessage() == null) {
            if (callBack != null) callBack.onError("ChatManagerKit", 6017, "no chat or message");
            return;
        }
        V2TIMMessage timMessage = msg.getTimMessage();
        if (cloudCustomData != null) timMessage.setCloudCustomData(cloudCustomData);
        msg.setStatus(MessageInfo.MSG_STATUS_SENDING);
        if (retry) p.updateMessageInfo(msg);
        else p.addMessageInfo(msg);
        boolean group = isGroup();
        // This stub sends with null offline push info. TUIKit instead builds a
        // V2TIMOfflinePushInfo whose extension holds an OfflineMessageContainerBean as JSON.
        V2TIMManager.getMessageManager().sendMessage(timMessage, group ? null : info.getId(), group ? info.getId() : null,
                0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage sent) {
                        MessageInfoUtil.setMessageInfoCommonAttributes(msg, sent);
                        msg.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
                        p.updateMessageInfo(msg);
                        if (callBack != null) callBack.onSuccess(msg);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        msg.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
                        p.updateMessageInfo(msg);
                        if (callBack != null) callBack.onError("ChatManagerKit", code, desc);
                    }
                });
        msg.setId(timMessage.getMsgID());
        msg.setMsgTime(timMessage.getTimestamp());
    }

    public void onReceiveMessage(V2TIMMessage msg) {
        ChatInfo info = currentChatInfo;
        if (info == null || provider == null || msg == null || info.getId() == null) return;
        boolean match = isGroup() ? info.getId().equals(msg.getGroupID())
                : msg.getGroupID() == null && info.getId().equals(msg.getUserID());
        if (!match) return;
        MessageInfo mi = MessageInfoUtil.TIMMessage2MessageInfo(msg);
        if (mi != null) provider.addMessageInfo(mi);
        if (chatShown) markMessageAsRead(info);
    }

    public void destroyChat() {
        currentChatInfo = null;
        provider = null;
        countListener = null;
    }
}
