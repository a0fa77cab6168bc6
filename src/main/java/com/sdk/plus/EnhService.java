/*
 * Receives wake triggers as bind or start requests and routes them. A bind is passed straight to
 * the dispatcher as a bind-service wake. A start marked "user" forwards the component string built
 * in WusManager.init to the pending-event handler. Any other start is queued in shared SDK state
 * while the SDK is not initialized; otherwise it is forwarded and delivered to the app's wake
 * receiver, at most once per 20 seconds. Every path returns START_NOT_STICKY.
 */
package com.sdk.plus;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.sdk.plus.bean.PendingWakeEvent;
import com.sdk.plus.config.SdkInitChecker;
import com.sdk.plus.log.Logger;
import com.sdk.plus.state.SdkState;
import com.sdk.plus.wake.PendingEventHandler;
import com.sdk.plus.wake.WakeDispatcher;
import com.sdk.plus.wake.WakeDispatcherProvider;

import java.util.concurrent.atomic.AtomicBoolean;

public class EnhService extends Service {
    private static final String TAG = "WUS_ES";
    /**
     * One binder per service instance, returned from every onBind call.
     */
    private ServiceBinderBase binder = new ServiceBinder(this);
    /**
     * Set to the service itself in onBind and passed to the dispatcher from there.
     */
    Context serviceContext;

    /**
     * Stays true until the first start that arrives before SDK init takes it, so only one queued
     * event per service instance is marked as first.
     */
    private AtomicBoolean firstStart = new AtomicBoolean(true);

    /**
     * Hands the component string and intent to the shared pending-event handler with the
     * application context rather than the service.
     */
    private static void forwardWakeEvent(Context context, String componentStr, Intent intent) {
        PendingEventHandler.getInstance().handle(context.getApplicationContext(), componentStr, intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        Logger.log(TAG, "OnBind");

        serviceContext = this;
        // The intent may be null; the class name is then not attached and the dispatcher receives
        // null.
        if (intent != null) {
            intent.putExtra("uas", getClass().getName());
        }
        WakeDispatcher.dispatch(serviceContext, intent, WakedType.FROM_BIND_SERVICE);
        return binder;
    }

    @Override
    public void onCreate() {
        // A Throwable from the base onCreate is caught and dropped, so the log line still runs.
        try {
            super.onCreate();
        } catch (Throwable e) {
        }
        Logger.log(TAG, "onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.log(TAG, "onDestroy");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Logged at the end when no earlier return is taken: it stays as written for a null intent
        // and is replaced by the exception text when handling throws.
        String errorMsg = "system restart s, return.";
        if (intent != null) {
            Logger.log(TAG, "onStartCommand");
            try {
                String from = intent.getStringExtra("from");
                // The "from" extra picks the path, ignoring case. "user", set by WusManager.init,
                // forwards only the component string. "pab" keeps the sender's uas and type
                // extras. Anything else, including a missing extra, is tagged here as a
                // start-service wake.
                boolean fromUser = "user".equalsIgnoreCase(from);
                boolean fromSelf = "pab".equalsIgnoreCase(from);
                if (fromUser) {
                    // A missing extra becomes an empty string; the intent itself is not forwarded
                    // on this path.
                    String componentStr = intent.hasExtra("componentStr") ?
                            intent.getStringExtra("componentStr") : "";
                    forwardWakeEvent(this, componentStr, null);
                } else {
                    if (!fromSelf) {
                        intent.putExtra("uas", getClass().getName());
                        // Overwrites any uas and type the sender supplied.
                        intent.putExtra("type", WakedType.FROM_START_SERVICE.type);
                    }
                    boolean initialized = SdkInitChecker.isInitialized(this);
                    if (!initialized) {
                        // Keep the event until the SDK has been initialized
                        boolean isFirstStart = firstStart.getAndSet(false);
                        Logger.log(TAG, "not init, isFirstStart: " + isFirstStart);
                        if (intent != null) {
                            // The type is -1 when the extra is absent; the event keeps this value,
                            // the current time and the raw extras read here.
                            int wakedType = intent.getIntExtra("type", -1);
                            String ad = intent.getStringExtra("ad");
                            String pkgName = intent.getStringExtra("pkg");
                            String uas = intent.getStringExtra("uas");
                            SdkState.pendingWakeEvents.add(new PendingWakeEvent(wakedType, System.currentTimeMillis(), ad, pkgName, uas, isFirstStart));
                        }
                        Logger.log(TAG, "sdk not init, finish.");
                        // The event is only queued; nothing is forwarded or delivered to the
                        // receiver on this start.
                        return START_NOT_STICKY;
                    }
                    // From here the SDK is initialized. The full intent goes to the pending-event
                    // handler with an empty component string before the receiver is called.
                    forwardWakeEvent(this, "", intent);
                    int type = intent.getIntExtra("type", -1);
                    WakeDispatcher dispatcher = WakeDispatcherProvider.getInstance();
                    Logger.log("WUS_Wd", "wakedType = " + type);
                    // Map the type code from the intent to its WakedType
                    WakedType wakedType = WakedType.FROM_UNKNOWN;
                    // Codes 1 to 6 map to six WakedType values. -1 or any other code stays
                    // FROM_UNKNOWN. The result is used only in the log message.
                    switch (type) {
                        case 1:
                            wakedType = WakedType.FROM_ENH_ACTIVITY;
                            break;
                        case 2:
                            wakedType = WakedType.FROM_START_SERVICE;
                            break;
                        case 3:
                            wakedType = WakedType.FROM_DYNAMIC_ACTIVITY;
                            break;
                        case 4:
                            wakedType = WakedType.FROM_BIND_SERVICE;
                            break;
                        case 5:
                            wakedType = WakedType.FROM_PROVIDER;
                            break;
                        case 6:
                            wakedType = WakedType.FROM_OTHERS;
                            break;
                        default:
                            break;
                    }
                    try {
                        // The receiver is looked up again on every start and stored on the shared
                        // dispatcher. This replaces any earlier value, even with null.
                        dispatcher.receiver = dispatcher.findReceiver(this);
                        String message;
                        if (dispatcher.receiver == null) {
                            message = "you must extends [WakedResultReceiver] for receiver waked event or check your AndroidManifest";
                        } else if (System.currentTimeMillis() - dispatcher.lastWakedTime >= 20000L) {
                            dispatcher.receiver.onWaked(this, intent);
                            dispatcher.lastWakedTime = System.currentTimeMillis();
                            message = "onWaked, type = " + wakedType + ", call finish";
                        } else {
                            message = "waked callback less than 20s";
                        }
                        Logger.log("WUS_Wd", message);
                    } catch (Throwable e) {
                        // Receiver failures are logged here, and the method then returns
                        // START_NOT_STICKY normally.
                        Logger.log("WUS_Wd", "waked callback ex:" + e.toString());
                    }
                }
                return START_NOT_STICKY;
            } catch (Throwable e) {
                // Any other failure, such as while reading extras or queuing, ends here, and its
                // text becomes the logged message.
                errorMsg = e.toString();
            }
        }
        Logger.log(TAG, errorMsg);
        return START_NOT_STICKY;
    }
}
