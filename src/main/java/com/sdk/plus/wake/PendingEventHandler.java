/*
 * Singleton whose handle stores a non-empty component string in SdkState, logs and then clears
 * every queued wake event, and logs the uas extra of the waking intent when one is given.
 */
package com.sdk.plus.wake;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sdk.plus.bean.PendingWakeEvent;
import com.sdk.plus.log.Logger;
import com.sdk.plus.state.SdkState;

/** Takes the registered components from WusManager.init and reports the wake events held until then. */
public final class PendingEventHandler {
    private static final PendingEventHandler INSTANCE = new PendingEventHandler();

    public static PendingEventHandler getInstance() {
        return INSTANCE;
    }

    public void handle(Context context, String componentStr, Intent intent) {
        // An empty or null componentStr keeps whatever value is already stored.
        if (!TextUtils.isEmpty(componentStr)) SdkState.componentStr = componentStr;
        for (PendingWakeEvent event : SdkState.pendingWakeEvents) {
            Logger.log("WUS_PE", "pending " + event);
        }
        // The list's iterator walks a snapshot, so the loop above needs no lock; clear then
        // empties the shared list.
        SdkState.pendingWakeEvents.clear();
        if (intent != null) Logger.log("WUS_PE", "waked from " + intent.getStringExtra("uas"));
    }
}
