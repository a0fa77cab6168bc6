// Stand-in for the Tencent IM server: users, conversations, messages, friends, blacklists in memory; tests deliver with receive*/deliver and inspect with messages/unread/conversationIds
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class IMServer {
    public static final int ERR_BLACKLISTED = 20007;
    public static final int ERR_NOT_LOGGED_IN = 6014;
    public static final int ERR_INVALID_PARAMETERS = 6017;

    static final class Conv {
        final String owner;
        final String peer;
        final boolean group;
        final List<V2TIMMessage> messages = new ArrayList<>();
        int unread;
        boolean pinned;
        long orderKey;
        long pinKey;
        String draft;
        long draftTime;

        Conv(String owner, String peer, boolean group) {
            this.owner = owner;
            this.peer = peer;
            this.group = group;
        }

        String id() {
            return (group ? "group_" : "c2c_") + peer;
        }
    }

    private static final Map<String, V2TIMUserFullInfo> users = new HashMap<>();
    private static final Map<String, LinkedHashMap<String, Conv>> convs = new HashMap<>();
    private static final Map<String, LinkedHashMap<String, V2TIMFriendInfo>> friends = new HashMap<>();
    private static final Map<String, LinkedHashSet<String>> blacks = new HashMap<>();
    private static final Map<String, Map<String, Integer>> recvOpts = new HashMap<>();
    private static long counter;
    private static Handler main;

    private IMServer() {
    }

    public static String receive(String fromUserId, V2TIMMessage message) {
        return deliver(fromUserId, V2TIMManager.getInstance().getLoginUser(), message);
    }

    public static String receiveText(String fromUserId, String text) {
        return receive(fromUserId, V2TIMManager.getMessageManager().createTextMessage(text));
    }

    public static String receiveCustom(String fromUserId, String data) {
        return receive(fromUserId, V2TIMManager.getMessageManager().createCustomMessage(data.getBytes()));
    }

    public static synchronized String deliver(String from, String to, V2TIMMessage message) {
        return send(from, message, to, null, null) == 0 ? message.msgID : null;
    }

    public static synchronized List<V2TIMMessage> messages(String owner, String peer) {
        Conv c = conv(owner, "c2c_" + peer, false);
        return c == null ? new ArrayList<>() : new ArrayList<>(c.messages);
    }

    public static synchronized List<String> conversationIds(String owner) {
        List<String> ids = new ArrayList<>();
        for (Conv c : sorted(owner)) ids.add(c.id());
        return ids;
    }

    public static synchronized int unread(String owner, String peer) {
        Conv c = conv(owner, "c2c_" + peer, false);
        return c == null ? 0 : c.unread;
    }

    public static synchronized void reset() {
        users.clear();
        convs.clear();
        friends.clear();
        blacks.clear();
        recvOpts.clear();
        V2TIMManager.getInstance().reset();
    }

    static void post(Runnable r) {
        synchronized (IMServer.class) {
            if (main == null) main = new Handler(Looper.getMainLooper());
        }
        main.post(r);
    }

    static synchronized long next() {
        return ++counter;
    }

    static synchronized V2TIMUserFullInfo user(String userID) {
        V2TIMUserFullInfo u = users.get(userID);
        if (u == null) {
            u = new V2TIMUserFullInfo();
            u.userID = userID;
            users.put(userID, u);
        }
        return u;
    }

    static synchronized void updateUser(String userID, V2TIMUserFullInfo info) {
        V2TIMUserFullInfo u = user(userID);
        if (info.nickName != null) u.nickName = info.nickName;
        if (info.faceUrl != null) u.faceUrl = info.faceUrl;
        if (info.gender != 0) u.gender = info.gender;
        if (info.allowType >= 0) u.allowType = info.allowType;
    }

    static synchronized int send(String from, V2TIMMessage m, String receiver, String groupID, V2TIMOfflinePushInfo push) {
        if (from == null || (isEmpty(receiver) && isEmpty(groupID))) return ERR_INVALID_PARAMETERS;
        V2TIMUserFullInfo me = user(from);
        m.sender = from;
        m.nickName = me.nickName;
        m.faceUrl = me.faceUrl;
        m.timestamp = System.currentTimeMillis() / 1000;
        m.seq = next();
        m.offlinePushInfo = push;
        if (m.msgID == null) m.msgID = from + "-" + m.seq;
        // A group message is stored only in the sender's own conversation, so no other member
        // receives it or sees an unread count, unlike the IM server, which delivers group messages
        // to the group's members.
        if (!isEmpty(groupID)) {
            m.groupID = groupID;
            m.userID = null;
            m.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
            store(from, "group_" + groupID, groupID, true, m, false);
            return 0;
        }
        m.userID = receiver;
        boolean refused = blacklist(receiver).contains(from);
        m.status = refused ? V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL : V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        store(from, "c2c_" + receiver, receiver, false, m, false);
        if (refused) return ERR_BLACKLISTED;
        if (!from.equals(receiver) && recvOpt(receiver, from) != V2TIMMessage.V2TIM_NOT_RECEIVE_MESSAGE) {
            V2TIMMessage copy = m.copyForReceiver();
            V2TIMFriendInfo f = friendsOf(receiver).get(from);
            copy.friendRemark = f == null ? null : f.getFriendRemark();
            store(receiver, "c2c_" + from, from, false, copy, true);
        }
        return 0;
    }

    private static void store(String owner, String convId, String peer, boolean group, V2TIMMessage m, boolean incoming) {
        LinkedHashMap<String, Conv> map = convsOf(owner);
        Conv c = map.get(convId);
        boolean isNew = c == null;
        if (isNew) {
            c = new Conv(owner, peer, group);
            map.put(convId, c);
        }
        c.messages.add(m);
        if (!m.isExcludedFromLastMessage()) c.orderKey = next();
        if (incoming && !m.isExcludedFromUnreadCount()) c.unread++;
        V2TIMManager.getInstance().onStored(owner, c, isNew, incoming ? m : null);
    }

    static synchronized LinkedHashMap<String, Conv> convsOf(String owner) {
        LinkedHashMap<String, Conv> map = convs.get(owner);
        if (map == null) {
            map = new LinkedHashMap<>();
            convs.put(owner, map);
        }
        return map;
    }

    static synchronized Conv conv(String owner, String convId, boolean create) {
        LinkedHashMap<String, Conv> map = convsOf(owner);
        Conv c = map.get(convId);
        if (c == null && create && convId != null && convId.startsWith("c2c_")) {
            c = new Conv(owner, convId.substring(4), false);
            map.put(convId, c);
        }
        return c;
    }

    static synchronized List<Conv> sorted(String owner) {
        List<Conv> list = new ArrayList<>();
        for (Conv c : convsOf(owner).values()) if (!c.messages.isEmpty() || c.pinned || c.draft != null) list.add(c);
        Collections.sort(list, (a, b) -> {
            if (a.pinned != b.pinned) return a.pinned ? -1 : 1;
            return Long.compare(b.pinned ? b.pinKey : b.orderKey, a.pinned ? a.pinKey : a.orderKey);
        });
        return list;
    }

    static synchronized V2TIMConversation snapshot(Conv c) {
        V2TIMConversation s = new V2TIMConversation();
        s.conversationID = c.id();
        s.type = c.group ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C;
        if (c.group) {
            s.groupID = c.peer;
            // Every group conversation here reports the fixed type "Work" and the group ID as its
            // name, whereas the SDK reports the group's real type and name.
            s.groupType = "Work";
            s.showName = c.peer;
        } else {
            s.userID = c.peer;
            V2TIMUserFullInfo u = user(c.peer);
            V2TIMFriendInfo f = friendsOf(c.owner).get(c.peer);
            s.showName = f != null && !isEmpty(f.getFriendRemark()) ? f.getFriendRemark()
                    : !isEmpty(u.nickName) ? u.nickName : c.peer;
            s.faceUrl = u.faceUrl;
            s.recvOpt = recvOpt(c.owner, c.peer);
        }
        s.unreadCount = c.unread;
        s.pinned = c.pinned;
        s.orderKey = c.orderKey;
        s.draftText = c.draft;
        s.draftTimestamp = c.draftTime;
        for (int i = c.messages.size() - 1; i >= 0; i--) {
            if (!c.messages.get(i).isExcludedFromLastMessage()) {
                s.lastMessage = c.messages.get(i);
                break;
            }
        }
        return s;
    }

    static synchronized long totalUnread(String owner) {
        long n = 0;
        for (Conv c : convsOf(owner).values()) n += c.unread;
        return n;
    }

    static synchronized void markRead(String owner, Conv c) {
        c.unread = 0;
        for (V2TIMMessage m : c.messages) m.read = true;
    }

    static synchronized void pin(Conv c, boolean pin) {
        c.pinned = pin;
        c.pinKey = pin ? next() : 0;
    }

    static synchronized LinkedHashMap<String, V2TIMFriendInfo> friendsOf(String owner) {
        LinkedHashMap<String, V2TIMFriendInfo> map = friends.get(owner);
        if (map == null) {
            map = new LinkedHashMap<>();
            friends.put(owner, map);
        }
        return map;
    }

    static synchronized void addFriend(String owner, String userID) {
        if (friendsOf(owner).containsKey(userID)) return;
        V2TIMFriendInfo f = new V2TIMFriendInfo();
        f.setUserID(userID);
        f.userProfile = user(userID);
        friendsOf(owner).put(userID, f);
    }

    static synchronized Set<String> blacklist(String owner) {
        LinkedHashSet<String> set = blacks.get(owner);
        if (set == null) {
            set = new LinkedHashSet<>();
            blacks.put(owner, set);
        }
        return set;
    }

    static synchronized int recvOpt(String owner, String peer) {
        Map<String, Integer> m = recvOpts.get(owner);
        Integer v = m == null ? null : m.get(peer);
        return v == null ? V2TIMMessage.V2TIM_RECEIVE_MESSAGE : v;
    }

    static synchronized void setRecvOpt(String owner, String peer, int opt) {
        Map<String, Integer> m = recvOpts.get(owner);
        if (m == null) {
            m = new HashMap<>();
            recvOpts.put(owner, m);
        }
        m.put(peer, opt);
    }

    static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
