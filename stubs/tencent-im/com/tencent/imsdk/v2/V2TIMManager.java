// Stand-in for the Tencent IM SDK V2TIMManager: login state, profiles and the listeners of this device, over IMServer
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    private static final V2TIMManager instance = new V2TIMManager();
    private static final V2TIMMessageManager messageManager = new V2TIMMessageManager();
    private static final V2TIMConversationManager conversationManager = new V2TIMConversationManager();
    private static final V2TIMFriendshipManager friendshipManager = new V2TIMFriendshipManager();
    private static final V2TIMOfflinePushManager offlinePushManager = new V2TIMOfflinePushManager();

    private volatile String loginUser;
    final List<V2TIMSDKListener> sdkListeners = new CopyOnWriteArrayList<>();
    final List<V2TIMConversationListener> conversationListeners = new CopyOnWriteArrayList<>();
    final List<V2TIMAdvancedMsgListener> msgListeners = new CopyOnWriteArrayList<>();

    public static V2TIMManager getInstance() {
        return instance;
    }

    public static V2TIMMessageManager getMessageManager() {
        return messageManager;
    }

    public static V2TIMConversationManager getConversationManager() {
        return conversationManager;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return friendshipManager;
    }

    public static V2TIMOfflinePushManager getOfflinePushManager() {
        return offlinePushManager;
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        if (listener == null || sdkListeners.contains(listener)) return;
        sdkListeners.add(listener);
        IMServer.post(listener::onConnectSuccess);
    }

    /**
     * The userSig argument is ignored in this stub. The SDK checks the signature with the server
     * and fails the login when the signature is invalid or expired.
     */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (IMServer.isEmpty(userID)) {
            error(callback, IMServer.ERR_INVALID_PARAMETERS, "userID is empty");
            return;
        }
        IMServer.user(userID);
        loginUser = userID;
        success(callback);
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        success(callback);
    }

    public String getLoginUser() {
        return loginUser;
    }

    /**
     * Only LOGINED or LOGOUT comes back here, because login finishes at once in this stub. The SDK
     * also reports LOGINING while a login is still in progress.
     */
    public int getLoginStatus() {
        return loginUser == null ? V2TIM_STATUS_LOGOUT : V2TIM_STATUS_LOGINED;
    }

    /**
     * Reads the device clock in seconds, unlike the SDK, which gives the time synced from the IM
     * server.
     */
    public long getServerTime() {
        return System.currentTimeMillis() / 1000;
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        if (userIDList == null || userIDList.isEmpty()) {
            error(callback, IMServer.ERR_INVALID_PARAMETERS, "userIDList is empty");
            return;
        }
        List<V2TIMUserFullInfo> list = new ArrayList<>();
        for (String id : userIDList) list.add(IMServer.user(id).copy());
        value(callback, list);
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        String me = loginUser;
        if (me == null) {
            error(callback, IMServer.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        IMServer.updateUser(me, info);
        success(callback);
    }

    void reset() {
        loginUser = null;
        sdkListeners.clear();
        conversationListeners.clear();
        msgListeners.clear();
    }

    void onStored(String owner, IMServer.Conv c, boolean isNew, V2TIMMessage incoming) {
        if (!owner.equals(loginUser)) return;
        List<V2TIMConversation> list = Collections.singletonList(IMServer.snapshot(c));
        long total = IMServer.totalUnread(owner);
        IMServer.post(() -> {
            if (incoming != null) for (V2TIMAdvancedMsgListener l : msgListeners) l.onRecvNewMessage(incoming);
            for (V2TIMConversationListener l : conversationListeners) {
                if (isNew) l.onNewConversation(new ArrayList<>(list));
                else l.onConversationChanged(new ArrayList<>(list));
            }
            if (incoming != null) for (V2TIMConversationListener l : conversationListeners) l.onTotalUnreadMessageCountChanged(total);
        });
    }

    void conversationChanged(String owner, IMServer.Conv c) {
        if (!owner.equals(loginUser)) return;
        List<V2TIMConversation> list = Collections.singletonList(IMServer.snapshot(c));
        long total = IMServer.totalUnread(owner);
        IMServer.post(() -> {
            for (V2TIMConversationListener l : conversationListeners) {
                l.onConversationChanged(new ArrayList<>(list));
                l.onTotalUnreadMessageCountChanged(total);
            }
        });
    }

    static void success(V2TIMCallback cb) {
        if (cb != null) IMServer.post(cb::onSuccess);
    }

    static void error(V2TIMCallback cb, int code, String desc) {
        if (cb != null) IMServer.post(() -> cb.onError(code, desc));
    }

    static <T> void value(V2TIMValueCallback<T> cb, T value) {
        if (cb != null) IMServer.post(() -> cb.onSuccess(value));
    }

    static void error(V2TIMValueCallback<?> cb, int code, String desc) {
        if (cb != null) IMServer.post(() -> cb.onError(code, desc));
    }
}
