// Stand-in for LiteAV TUICalling's TRTCAVCallImpl: 1:1 call signalling sent as IM custom messages
// in the IM signalling JSON form; no media. State is kept per logged-in IM user (one per device);
// signals that reached a user while another was logged in are read from the IM history when the
// call object is next taken (sharedInstance/addListener) under that user, like offline messages.
package com.tencent.liteav.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class TRTCAVCallImpl implements ITRTCAVCall {
    public static final int SINGLECALL = 0;
    public static final int TWOCALL = 1;
    public static final int CRITICALCALL = 2;
    public static final int RANDOMCALL = 3;
    public static final int QUICKCALL = 4;

    private static final int ACTION_INVITE = 1, ACTION_CANCEL = 2, ACTION_ACCEPT = 3, ACTION_REJECT = 4, ACTION_TIMEOUT = 5;
    private static final int TIMEOUT_SECONDS = 30;

    private static TRTCAVCallImpl sInstance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<TRTCAVCallListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Set<String>> handled = new HashMap<>();
    private String syncedUser;
    private final TRTCCloud trtcCloud = new TRTCCloud();
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private boolean waitingLastActivityFinished;

    /** One user's call: the invitation id, the other party, the room and its progress. */
    private static final class Session {
        String callId = "";
        String peer;
        String inviter;
        int roomId;
        int type;
        boolean active;
        boolean connected;
        long connectedAt;
        Runnable timer;
    }

    /** The signalling payload, with the field names IM signalling messages carry. */
    private static final class Signal {
        int businessID = 1;
        String inviteID;
        String inviter;
        int actionType;
        List<String> inviteeList;
        String data;
        int timeout;
        boolean onlineUserOnly;
    }

    public static synchronized ITRTCAVCall sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TRTCAVCallImpl();
        }
        sInstance.syncIfUserChanged();
        return sInstance;
    }

    private TRTCAVCallImpl() {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(final V2TIMMessage msg) {
                handler.post(() -> onMessage(msg));
            }
        });
    }

    public boolean isWaitingLastActivityFinished() {
        return waitingLastActivityFinished;
    }

    public void setWaitingLastActivityFinished(boolean waiting) {
        waitingLastActivityFinished = waiting;
    }

    @Override
    public void addListener(TRTCAVCallListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
        syncIfUserChanged();
    }

    @Override
    public void removeListener(TRTCAVCallListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void call(final String userId, int type) {
        final String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null || me.isEmpty() || userId == null || userId.isEmpty() || userId.equals(me)) {
            notifyListeners(l -> l.onError(-1, "call needs a logged-in user and another user to call"));
            return;
        }
        final Session s = session(me);
        if (s.active) {
            notifyListeners(l -> l.onError(-2, "already in a call"));
            return;
        }
        start(s, UUID.randomUUID().toString(), userId, me, 1 + random.nextInt(Integer.MAX_VALUE - 1), type);
        send(s, ACTION_INVITE, null);
        s.timer = () -> {
            if (!s.active || s.connected) {
                return;
            }
            if (me.equals(V2TIMManager.getInstance().getLoginUser())) {
                send(s, ACTION_TIMEOUT, null);
                notifyListeners(l -> l.onNoResp(userId));
                notifyListeners(TRTCAVCallListener::onCallEnd);
            }
            end(s);
        };
        handler.postDelayed(s.timer, TIMEOUT_SECONDS * 1000L);
    }

    @Override
    public void accept() {
        Session s = current();
        if (s == null || !s.active || s.connected || isCaller(s)) {
            return;
        }
        connect(s);
        send(s, ACTION_ACCEPT, null);
    }

    @Override
    public void reject() {
        Session s = current();
        if (s == null || !s.active || s.connected || isCaller(s)) {
            return;
        }
        send(s, ACTION_REJECT, null);
        end(s);
    }

    @Override
    public void hangup() {
        Session s = current();
        if (s == null || !s.active) {
            return;
        }
        if (s.connected) {
            send(s, ACTION_CANCEL, (System.currentTimeMillis() - s.connectedAt) / 1000);
        } else {
            send(s, isCaller(s) ? ACTION_CANCEL : ACTION_REJECT, null);
        }
        end(s);
    }

    /**
     * destroy only hangs up here. The listener list, the IM message listener and the shared
     * instance all stay in place, whereas the real implementation also tears down its TRTC room
     * and signalling state.
     */
    @Override
    public void destroy() {
        hangup();
    }

    @Override
    public String getCallId() {
        Session s = current();
        return s == null ? "" : s.callId;
    }

    @Override
    public void setCallId(String callId) {
        Session s = current();
        if (s != null) {
            s.callId = callId == null ? "" : callId;
        }
    }

    @Override
    public int getRoomId() {
        Session s = current();
        return s == null ? 0 : s.roomId;
    }

    @Override
    public TRTCCloud getTrtcCloud() {
        return trtcCloud;
    }

    /**
     * openCamera and every media call down to stopRemoteView have empty bodies that ignore their
     * arguments. No local preview, camera switch, mute, audio route change or remote video ever
     * reaches the given views, unlike the real implementation, which drives these through
     * TRTCCloud.
     */
    @Override
    public void openCamera(boolean isFrontCamera, TXCloudVideoView txCloudVideoView) {
    }

    @Override
    public void closeCamera() {
    }

    @Override
    public void switchCamera(boolean isFrontCamera) {
    }

    @Override
    public void setMicMute(boolean isMute) {
    }

    @Override
    public void setHandsFree(boolean isHandsFree) {
    }

    @Override
    public void startRemoteView(String userId, TXCloudVideoView txCloudVideoView) {
    }

    @Override
    public void stopRemoteView(String userId) {
    }

    private void syncIfUserChanged() {
        final String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null || me.equals(syncedUser)) {
            return;
        }
        syncedUser = me;
        V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                for (V2TIMConversation c : result.getConversationList()) {
                    if (c.getType() == V2TIMConversation.V2TIM_C2C && c.getUserID() != null) {
                        V2TIMManager.getMessageManager().getC2CHistoryMessageList(c.getUserID(), 20, null,
                                new V2TIMValueCallback<List<V2TIMMessage>>() {
                                    @Override
                                    public void onSuccess(List<V2TIMMessage> newestFirst) {
                                        for (int i = newestFirst.size() - 1; i >= 0; i--) {
                                            onMessage(newestFirst.get(i));
                                        }
                                    }

                                    @Override
                                    public void onError(int code, String desc) {
                                    }
                                });
                    }
                }
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    private void onMessage(V2TIMMessage msg) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (msg == null || me == null || msg.getCustomElem() == null || msg.getCustomElem().getData() == null
                || me.equals(msg.getSender())) {
            return;
        }
        Set<String> seen = handled.get(me);
        if (seen == null) {
            seen = new HashSet<>();
            handled.put(me, seen);
        }
        if (msg.getMsgID() != null && !seen.add(msg.getMsgID())) {
            return;
        }
        Signal signal;
        JsonObject data;
        try {
            signal = gson.fromJson(new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8), Signal.class);
            data = JsonParser.parseString(signal.data).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        if (signal == null || signal.businessID != 1 || signal.inviteID == null || data == null
                || !data.has("businessID") || !"av_call".equals(data.get("businessID").getAsString())) {
            return;
        }
        final String sender = msg.getSender();
        final Session s = session(me);
        if (signal.actionType == ACTION_INVITE) {
            onInvite(me, s, signal, data, msg.getTimestamp());
            return;
        }
        if (!s.active || !signal.inviteID.equals(s.callId) || !sender.equals(s.peer)) {
            return;
        }
        switch (signal.actionType) {
            case ACTION_ACCEPT:
                if (isCaller(s) && !s.connected) {
                    final String callId = s.callId;
                    final String raw = signal.data;
                    notifyListeners(l -> l.onInviteeAccepted(callId, sender, raw));
                    connect(s);
                }
                break;
            case ACTION_REJECT:
                if (isCaller(s) && !s.connected) {
                    if (data.has("line_busy")) {
                        notifyListeners(l -> l.onLineBusy(sender));
                    } else {
                        notifyListeners(l -> l.onReject(sender));
                    }
                    notifyListeners(TRTCAVCallListener::onCallEnd);
                    end(s);
                }
                break;
            case ACTION_CANCEL:
                if (s.connected) {
                    notifyListeners(l -> l.onUserLeave(sender));
                    notifyListeners(TRTCAVCallListener::onCallEnd);
                } else {
                    notifyListeners(TRTCAVCallListener::onCallingCancel);
                }
                end(s);
                break;
            case ACTION_TIMEOUT:
                if (!s.connected) {
                    notifyListeners(TRTCAVCallListener::onCallingTimeout);
                    end(s);
                }
                break;
            default:
                break;
        }
    }

    private void onInvite(String me, final Session s, Signal signal, JsonObject data, long sentAtSeconds) {
        int timeout = signal.timeout > 0 ? signal.timeout : TIMEOUT_SECONDS;
        if (signal.inviteeList == null || !signal.inviteeList.contains(me)
                || (sentAtSeconds > 0 && System.currentTimeMillis() / 1000 - sentAtSeconds >= timeout)) {
            return;
        }
        if (s.active) {
            if (!signal.inviteID.equals(s.callId)) {
                Session busy = new Session();
                busy.callId = signal.inviteID;
                busy.peer = signal.inviter;
                busy.inviter = signal.inviter;
                busy.roomId = data.has("room_id") ? data.get("room_id").getAsInt() : 0;
                busy.type = data.has("call_type") ? data.get("call_type").getAsInt() : TYPE_AUDIO_CALL;
                sendSignal(busy, ACTION_REJECT, "line_busy", "line_busy");
            }
            return;
        }
        final int type = data.has("call_type") ? data.get("call_type").getAsInt() : TYPE_AUDIO_CALL;
        final String inviter = signal.inviter;
        final List<String> invitees = signal.inviteeList;
        start(s, signal.inviteID, inviter, inviter, data.has("room_id") ? data.get("room_id").getAsInt() : 0, type);
        s.timer = () -> {
            if (s.active && !s.connected) {
                if (me.equals(V2TIMManager.getInstance().getLoginUser())) {
                    notifyListeners(TRTCAVCallListener::onCallingTimeout);
                }
                end(s);
            }
        };
        handler.postDelayed(s.timer, timeout * 1000L);
        notifyListeners(l -> l.onInvited(inviter, invitees, false, type));
    }

    private Session current() {
        String me = V2TIMManager.getInstance().getLoginUser();
        return me == null || me.isEmpty() ? null : session(me);
    }

    private Session session(String user) {
        Session s = sessions.get(user);
        if (s == null) {
            s = new Session();
            sessions.put(user, s);
        }
        return s;
    }

    private boolean isCaller(Session s) {
        return !s.peer.equals(s.inviter);
    }

    private void start(Session s, String callId, String peer, String inviter, int roomId, int type) {
        s.callId = callId;
        s.peer = peer;
        s.inviter = inviter;
        s.roomId = roomId;
        s.type = type;
        s.active = true;
        s.connected = false;
    }

    /** Both sides are in the room: the other party enters and its audio (and video) is there. */
    private void connect(Session s) {
        s.connected = true;
        s.connectedAt = System.currentTimeMillis();
        if (s.timer != null) {
            handler.removeCallbacks(s.timer);
            s.timer = null;
        }
        final String peer = s.peer;
        final boolean video = s.type == TYPE_VIDEO_CALL;
        notifyListeners(l -> l.onUserEnter(peer));
        notifyListeners(l -> l.onUserAudioAvailable(peer, true));
        if (video) {
            notifyListeners(l -> l.onUserVideoAvailable(peer, true));
        }
    }

    private void end(Session s) {
        if (s.timer != null) {
            handler.removeCallbacks(s.timer);
            s.timer = null;
        }
        s.active = false;
        s.connected = false;
        s.callId = "";
    }

    private void send(Session s, int action, Long callEndSeconds) {
        sendSignal(s, action, callEndSeconds == null ? null : "call_end", callEndSeconds);
    }

    private void sendSignal(Session s, int action, String extraKey, Object extraValue) {
        JsonObject data = new JsonObject();
        data.addProperty("version", 4);
        data.addProperty("businessID", "av_call");
        data.addProperty("call_type", s.type);
        data.addProperty("room_id", s.roomId);
        data.addProperty("platform", "Android");
        if (extraKey != null) {
            data.add(extraKey, gson.toJsonTree(extraValue));
        }
        Signal signal = new Signal();
        signal.inviteID = s.callId;
        signal.inviter = s.inviter;
        signal.actionType = action;
        signal.inviteeList = Collections.singletonList(s.peer.equals(s.inviter)
                ? V2TIMManager.getInstance().getLoginUser() : s.peer);
        signal.data = data.toString();
        signal.timeout = TIMEOUT_SECONDS;
        byte[] bytes = gson.toJson(signal).getBytes(StandardCharsets.UTF_8);
        V2TIMMessage msg = V2TIMManager.getMessageManager().createCustomMessage(bytes);
        V2TIMManager.getMessageManager().sendMessage(msg, s.peer, null, 0, false, null,
                new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage message) {
                    }

                    @Override
                    public void onError(int code, String desc) {
                        notifyListeners(l -> l.onError(code, desc));
                    }
                });
    }

    private void notifyListeners(final Consumer<TRTCAVCallListener> event) {
        handler.post(() -> {
            for (TRTCAVCallListener l : listeners) {
                event.accept(l);
            }
        });
    }
}
