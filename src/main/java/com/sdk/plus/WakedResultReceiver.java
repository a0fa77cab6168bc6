package com.sdk.plus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** The app's receiver of wake events: one subclass must be declared in the manifest. */
public abstract class WakedResultReceiver extends BroadcastReceiver {
    public abstract void onWaked(Context context, Intent intent);

    @Override
    public void onReceive(Context context, Intent intent) {
        onWaked(context, intent);
    }
}
