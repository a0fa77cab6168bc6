package com.cydaLix;

import android.os.Handler;
import android.os.Message;

/**
 * Quick-match signalling over a {@link SignalRChannel}: logs in to the hub, sends the quick-match
 * commands and reconnects when the channel drops. Hub messages go to the handler given here
 * (what 1002 = ReceiveMessage, 1004 = HeartCheckReply, 1001 = logged in).
 */
public class ReliableClient {
    public static final int STATE_DISCONNECTED = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 2;

    private final String url;
    private final Handler handler;
    private SignalRChannel channel;
    private AuthRequest authRequest;
    /** 0 disconnected, 1 connecting, 2 connected. */
    public volatile int connectionState = STATE_DISCONNECTED;

    public ReliableClient(String url, Handler handler) {
        this.url = url;
        this.handler = handler;
    }

    public int getConnectionState() {
        return connectionState;
    }

    /** Connects (blocking, so not on the main thread) and sends the login; the handler gets what 1001 on success. */
    public synchronized void LogIn(AuthRequest request) {
        authRequest = request;
        connectionState = STATE_CONNECTING;
        try {
            if (channel != null) channel.stopConnect();
            channel = new SignalRChannel(url, handler, request.UserId);
            channel.startConnect();
            channel.send("Login", request.UserId, request.ClientType, request.version);
            connectionState = STATE_CONNECTED;
            handler.sendMessage(Message.obtain(handler, 1001, request.UserId));
        } catch (Exception e) {
            connectionState = STATE_DISCONNECTED;
        }
    }

    public synchronized void LogOut() {
        if (channel != null) {
            if (connectionState == STATE_CONNECTED) channel.send("Logout", channel.strUid);
            channel.stopConnect();
        }
        channel = null;
        connectionState = STATE_DISCONNECTED;
    }

    public void send(String method, Object... args) {
        if (channel != null) channel.send(method, args);
    }

    public void cancelMating(int roomId) {
        send("CancelMating", uid(), roomId);
    }

    public void cmdQuickMating_PollCall() {
        send("QuickMatingPollCall", uid());
    }

    public void cmdQuickMating_FINISH() {
        send("QuickMatingFinish", uid());
    }

    public void cmdGetCollection(int roomId) {
        send("GetCollection", uid(), roomId);
    }

    public boolean isConected() {
        boolean connected = channel != null && channel.isConnected();
        if (!connected && connectionState == STATE_CONNECTED) connectionState = STATE_DISCONNECTED;
        return connected;
    }

    /** Time of the last hub message, in seconds. */
    public long getLastReceiveTime() {
        return channel == null ? 0 : channel.getLastRecvTime();
    }

    /** Logs in again with the last request, on a background thread. */
    public void reConnect() {
        final AuthRequest request = authRequest;
        if (request == null) return;
        new Thread(() -> LogIn(request)).start();
    }

    private String uid() {
        return channel == null ? "" : channel.strUid;
    }
}
