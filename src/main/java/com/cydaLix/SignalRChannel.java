/*
 * Wraps a SignalR hub connection to one URL and forwards the server's "ReceiveMessage" and
 * "HeartCheckReply" pushes to an Android Handler as Messages with what set to 1002 and 1004.
 * startConnect must be called first: it builds the connection, registers the handlers, blocks
 * until connected, then starts a background thread that sends "CheckHeartSendMessage" with strUid
 * on each round and updates connectStatus from lastRecvTime. isRunning, connectStatus and
 * lastRecvTime are shared by that thread, the SignalR callbacks and callers, and stopConnect
 * clears the flags so the loop ends.
 */
package com.cydaLix;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.microsoft.signalr.HubConnection;
import com.microsoft.signalr.HubConnectionBuilder;
import com.microsoft.signalr.OnClosedCallback;

public class SignalRChannel {
    private String url;
    private String TAG = getClass().getSimpleName();

    private HubConnection hubConnection;
    /**
     * Gates the heartbeat loop; it is set only after the hub has started and is cleared by
     * stopConnect or by the closed callback.
     */
    private boolean isRunning;

    private Handler receiveHandler;

    /**
     * 检测断开心跳时间间隔
     */
    private long heartDelay = 4000;
    /**
     * 心跳检测，一定时间没有回应后认为断线
     */
    private long  KeepAliveTimeOutSecond =  5 * 1000;
    /**
     * 上一次接收到消息的时间
     */
    private long lastRecvTime = 0;
    /**
     * 连接状态
     */
    private boolean connectStatus;

    /**
     * Sent as the only argument of each heartbeat call; it stays empty unless the three-argument
     * constructor supplies it.
     */
    public String strUid = "";


    public SignalRChannel(String url, Handler receiveHandler) {
        this.url = url;
        this.receiveHandler = receiveHandler;
    }

    public SignalRChannel(String url, Handler receiveHandler, String strUid) {
        this.url = url;
        this.receiveHandler = receiveHandler;
        this.strUid = strUid;
    }

    public long getLastRecvTime() {
        return lastRecvTime;
    }

    /**
     * True only when the last heartbeat round judged the link up and the heartbeat thread is still
     * alive; it is false before startConnect because heartThead is still null.
     */
    public boolean isConnected() {
        boolean threadRunning = false;
        try {
            if (heartThead != null) {
                threadRunning = heartThead.isAlive();
            }
        }catch (Exception exception) {
            exception.printStackTrace();
        }

        return connectStatus && threadRunning ;
    }
    /**
     * Called from startConnect before the hub is started, so the handlers are in place when the
     * connection opens.
     */
    private void setOn() {
        try {
            hubConnection.onClosed(new OnClosedCallback() {
                @Override
                public void invoke(Exception e) {
                    // Clearing isRunning also ends the heartbeat loop at its next check.
                    connectStatus = false;
                    isRunning = false;
                }
            });
            hubConnection.on("ReceiveMessage", (mes) -> {
                Log.i("ReceiveMessage","mes:" + mes);
                Message message = new Message();
                message.what = 1002;
                message.obj = mes;
                MessageReceived(message);
            }, String.class);
            hubConnection.on("HeartCheckReply", (mes) -> {
                Log.i("HeartCheckReply","心跳消息："+ mes);
                Message message = new Message();
                message.what = 1004;
                message.obj = mes;
                MessageReceived(message);
            }, String.class);
        }catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void MessageReceived(Message msg) {
        // Stored in whole seconds so it can be compared with the heartbeat thread's second-based
        // timestamps.
        lastRecvTime = System.currentTimeMillis() / 1000;
        Runnable getMsgRun = new Runnable() {
            @Override
            public void run() {
                receiveHandler.sendMessage(msg);
            }
        };
        // Each message is posted to the Handler from a new short-lived thread rather than from the
        // SignalR callback itself.
        new Thread(getMsgRun).start();
    }


    Thread heartThead;
    private  Runnable runnableHeart = new Runnable() {
        @Override
        public void run() {
            // Each round sends a heartbeat, sleeps heartDelay (4000 ms), then checks whether any
            // message arrived since the round began.
            while (isRunning) {
                long now = System.currentTimeMillis() / 1000;
                try {
                    hubConnection.send("CheckHeartSendMessage", strUid);
                    Log.i(TAG, "send 心跳消息:\n" + "   method " + "CheckHeartSendMessage" + "  strUid:" + strUid);
                }catch (Exception exception) {
                    // A failed send marks the link down, but the check later in the same round can
                    // set it back to true.
                    connectStatus = false;
                }

                try {
                    Thread.sleep(heartDelay);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // A reply received during the sleep makes lastRecvTime at least now; for example,
                // a round starting at second 100 with a reply at second 102 gives 102 >= 100, so
                // the link counts as up.
                if (lastRecvTime < now) {
                    if ((System.currentTimeMillis() /1000 - now) > KeepAliveTimeOutSecond) {
                        connectStatus = false;
                    } else {
                        connectStatus = true;
                    }
                } else {
                    connectStatus = true;
                }
            }
        }
    } ;

    private void heartCheck() {
        Log.i(TAG, "wow this is heartCheck");
        heartThead = new Thread(runnableHeart);
        heartThead.start();
    }

    /**
     * Send failures are not rethrown; they only clear connectStatus, which isConnected then
     * reports.
     */
    public void send(String method,Object... message) {
        Log.i(TAG, "send message:" + "\n" + message.toString() + "   method " + method);
        try {
            hubConnection.send(method, message);
        } catch (Exception e) {
            connectStatus = false;
        }
    }

    /**
     * Clearing isRunning lets the heartbeat loop exit, and the interrupt cuts short its current
     * sleep; exceptions, including any from stop, are printed and swallowed.
     */
    public void stopConnect() {
        isRunning = false;
        connectStatus = false;
        try {
            if (hubConnection != null) {
                hubConnection.stop();
            }

            heartThead.interrupt();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void startConnect() {
        Log.i(TAG, "start connect this message from SignalRSession  " + url);
        hubConnection = HubConnectionBuilder.create(url).build();
        setOn();
        // blockingAwait holds the calling thread until the connection is up and throws if it
        // fails, in which case no heartbeat thread is started.
        hubConnection.start().blockingAwait();
        // the heartbeat loop only runs while isRunning is set
        isRunning = true;
        heartCheck();

    }
}
