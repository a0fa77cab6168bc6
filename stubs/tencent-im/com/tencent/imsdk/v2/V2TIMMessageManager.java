// Stand-in for the Tencent IM SDK V2TIMMessageManager: creates, sends and reads messages through IMServer
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMMessageManager {
    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        List<V2TIMAdvancedMsgListener> l = V2TIMManager.getInstance().msgListeners;
        if (listener != null && !l.contains(listener)) l.add(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
        m.textElem = new V2TIMTextElem();
        m.textElem.setText(text);
        return m;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return createCustomMessage(data, null, null);
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
        m.customElem = new V2TIMCustomElem();
        m.customElem.setData(data);
        m.customElem.setDescription(description);
        m.customElem.setExtension(extension == null ? null : new String(extension));
        return m;
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE;
        m.imageElem = new V2TIMImageElem();
        m.imageElem.setPath(imagePath);
        return m;
    }

    /**
     * The priority and onlineUserOnly arguments are ignored in this stub. In the SDK,
     * onlineUserOnly sends the message only to receivers who are online, and the message is not
     * kept in their history.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                              V2TIMSendCallback<V2TIMMessage> callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null) {
            V2TIMManager.error(callback, IMServer.ERR_NOT_LOGGED_IN, "not logged in");
            return null;
        }
        if (message == null) {
            V2TIMManager.error(callback, IMServer.ERR_INVALID_PARAMETERS, "message is null");
            return null;
        }
        int code = IMServer.send(me, message, receiver, groupID, offlinePushInfo);
        if (callback != null) {
            if (code == 0) IMServer.post(() -> {
                callback.onProgress(100);
                callback.onSuccess(message);
            });
            else V2TIMManager.error(callback, code, code == IMServer.ERR_BLACKLISTED ? "blacklisted" : "send failed");
        }
        return message.getMsgID();
    }

    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null) {
            V2TIMManager.error(callback, IMServer.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMMessage> all = IMServer.messages(me, userID);
        int end = all.size();
        if (lastMsg != null) {
            end = 0;
            for (int i = 0; i < all.size(); i++) if (all.get(i).msgID.equals(lastMsg.msgID)) end = i;
        }
        List<V2TIMMessage> page = new ArrayList<>();
        for (int i = end - 1; i >= 0 && page.size() < count; i--) page.add(all.get(i));
        V2TIMManager.value(callback, page);
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        markRead("c2c_" + userID, callback);
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        markRead("group_" + groupID, callback);
    }

    private void markRead(String convId, V2TIMCallback callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null) {
            V2TIMManager.error(callback, IMServer.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        IMServer.Conv c = IMServer.conv(me, convId, false);
        if (c != null && c.unread > 0) {
            IMServer.markRead(me, c);
            V2TIMManager.getInstance().conversationChanged(me, c);
        } else if (c != null) {
            IMServer.markRead(me, c);
        }
        V2TIMManager.success(callback);
    }

    public void clearC2CHistoryMessage(String userID, V2TIMCallback callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null) {
            V2TIMManager.error(callback, IMServer.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        IMServer.Conv c = IMServer.conv(me, "c2c_" + userID, false);
        if (c != null) {
            synchronized (IMServer.class) {
                c.messages.clear();
                c.unread = 0;
            }
            V2TIMManager.getInstance().conversationChanged(me, c);
        }
        V2TIMManager.success(callback);
    }

    public void setC2CReceiveMessageOpt(List<String> userIDList, int opt, V2TIMCallback callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null || userIDList == null) {
            V2TIMManager.error(callback, me == null ? IMServer.ERR_NOT_LOGGED_IN : IMServer.ERR_INVALID_PARAMETERS, "invalid");
            return;
        }
        for (String id : userIDList) IMServer.setRecvOpt(me, id, opt);
        V2TIMManager.success(callback);
    }

    public void getC2CReceiveMessageOpt(List<String> userIDList, V2TIMValueCallback<List<V2TIMReceiveMessageOptInfo>> callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null || userIDList == null) {
            V2TIMManager.error(callback, me == null ? IMServer.ERR_NOT_LOGGED_IN : IMServer.ERR_INVALID_PARAMETERS, "invalid");
            return;
        }
        List<V2TIMReceiveMessageOptInfo> list = new ArrayList<>();
        for (String id : userIDList) list.add(new V2TIMReceiveMessageOptInfo(id, IMServer.recvOpt(me, id)));
        V2TIMManager.value(callback, list);
    }
}
