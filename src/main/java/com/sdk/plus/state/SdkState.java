package com.sdk.plus.state;

import android.content.Context;

import com.sdk.plus.bean.PendingWakeEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Process-wide SDK state: set by WusManager.init. */
public final class SdkState {
    public static Context appContext;
    /** Provider|service|activity class names registered by the app. */
    public static String componentStr = "";
    public static final List<PendingWakeEvent> pendingWakeEvents = new CopyOnWriteArrayList<>();

    private SdkState() {
    }
}
