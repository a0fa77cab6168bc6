// Stand-in for the Tencent IM SDK V2TIMConversationManager: the logged-in user's conversations in IMServer
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversationManager {
    V2TIMConversationManager() {
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        List<V2TIMConversationListener> l = V2TIMManager.getInstance().conversationListeners;
        if (listener != null && !l.contains(listener)) l.add(listener);
    }

    public void setConversationListener(V2TIMConversationListener listener) {
        V2TIMManager.getInstance().conversationListeners.clear();
        addConversationListener(listener);
    }

    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null) {
            V2TIMManager.error(callback, IMServer.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<IMServer.Conv> all = IMServer.sorted(me);
        // nextSeq is used here as an index into the list as sorted at this call, so a conversation
        // that moves between calls can be repeated or skipped; the SDK hands back nextSeq as a
        // cursor to pass into the next call.
        int from = (int) Math.min(Math.max(nextSeq, 0), all.size());
        int to = Math.min(from + Math.max(count, 1), all.size());
        List<V2TIMConversation> page = new ArrayList<>();
        for (int i = from; i < to; i++) page.add(IMServer.snapshot(all.get(i)));
        boolean finished = to >= all.size();
        V2TIMManager.value(callback, new V2TIMConversationResult(finished ? 0 : to, finished, page));
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null) {
            V2TIMManager.error(callback, IMServer.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        V2TIMManager.value(callback, IMServer.totalUnread(me));
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        IMServer.Conv c = me == null ? null : IMServer.conv(me, conversationID, true);
        if (c == null) {
            V2TIMManager.error(callback, me == null ? IMServer.ERR_NOT_LOGGED_IN : IMServer.ERR_INVALID_PARAMETERS, "invalid conversation");
            return;
        }
        IMServer.pin(c, isPinned);
        V2TIMManager.getInstance().conversationChanged(me, c);
        V2TIMManager.success(callback);
    }

    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null) {
            V2TIMManager.error(callback, IMServer.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        synchronized (IMServer.class) {
            IMServer.convsOf(me).remove(conversationID);
        }
        V2TIMManager.success(callback);
    }

    public void setConversationDraft(String conversationID, String draftText, V2TIMCallback callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        IMServer.Conv c = me == null ? null : IMServer.conv(me, conversationID, true);
        if (c == null) {
            V2TIMManager.error(callback, me == null ? IMServer.ERR_NOT_LOGGED_IN : IMServer.ERR_INVALID_PARAMETERS, "invalid conversation");
            return;
        }
        synchronized (IMServer.class) {
            c.draft = IMServer.isEmpty(draftText) ? null : draftText;
            c.draftTime = c.draft == null ? 0 : System.currentTimeMillis() / 1000;
        }
        V2TIMManager.getInstance().conversationChanged(me, c);
        V2TIMManager.success(callback);
    }

    /**
     * cleanTimestamp and cleanSequence are ignored here, so every matching conversation is cleared
     * in full, whereas the SDK clears everything only when both are zero and otherwise clears only
     * up to the given timestamp or sequence.
     */
    public void cleanConversationUnreadMessageCount(String conversationID, long cleanTimestamp, long cleanSequence, V2TIMCallback callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null) {
            V2TIMManager.error(callback, IMServer.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<IMServer.Conv> targets = new ArrayList<>();
        synchronized (IMServer.class) {
            for (IMServer.Conv c : IMServer.convsOf(me).values()) {
                boolean match = IMServer.isEmpty(conversationID) || conversationID.equals(c.id())
                        || ("c2c".equals(conversationID) && !c.group) || ("group".equals(conversationID) && c.group);
                if (match && c.unread > 0) targets.add(c);
            }
        }
        for (IMServer.Conv c : targets) {
            IMServer.markRead(me, c);
            V2TIMManager.getInstance().conversationChanged(me, c);
        }
        V2TIMManager.success(callback);
    }
}
