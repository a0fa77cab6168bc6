/*
 * Links wake events to the app. dispatch copies the incoming intent, points it at EnhService in
 * this package with a from marker and the WakedType number, and starts it. findReceiverClass scans
 * the manifest's receivers for a WakedResultReceiver subclass. findReceiver returns the receiver
 * field, or else a new instance of that class.
 */
package com.sdk.plus.wake;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.sdk.plus.WakedResultReceiver;
import com.sdk.plus.WakedType;
import com.sdk.plus.log.Logger;

/** Forwards wake events from the entry components to EnhService and finds the app's WakedResultReceiver. */
public class WakeDispatcher {
    public WakedResultReceiver receiver;
    public long lastWakedTime;

    /** Starts EnhService with the event; "pab" marks it as coming from the SDK itself. */
    public static void dispatch(Context context, Intent intent, WakedType wakedType) {
        if (context == null) return;
        // The copy leaves the caller's intent unchanged but keeps its action and extras; a null
        // intent starts from an empty one.
        Intent service = intent == null ? new Intent() : new Intent(intent);
        service.setClassName(context.getPackageName(), "com.sdk.plus.EnhService");
        service.putExtra("from", "pab");
        // For example, FROM_BIND_SERVICE puts 4 under "type".
        service.putExtra("type", wakedType.type);
        // startService can throw, for instance IllegalStateException when a background app may not
        // start services, so failures are logged, not propagated.
        try {
            context.startService(service);
        } catch (Exception e) {
            Logger.error("WUS_Wd", "dispatch " + wakedType + ": " + e);
        }
    }

    /** The receiver declared in the manifest that extends WakedResultReceiver, or null. */
    public static Class<?> findReceiverClass(Context context) {
        try {
            // GET_RECEIVERS fills info.receivers from the manifest; the array is null when none
            // are declared, hence the check.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_RECEIVERS);
            if (info.receivers == null) return null;
            for (ActivityInfo receiver : info.receivers) {
                // A receiver class that cannot be loaded is skipped and the scan goes on; the
                // first match in manifest order wins.
                try {
                    Class<?> cls = Class.forName(receiver.name);
                    if (WakedResultReceiver.class.isAssignableFrom(cls)) return cls;
                } catch (ClassNotFoundException ignored) {
                }
            }
        } catch (Exception e) {
            Logger.error("WUS_Wd", e.toString());
        }
        return null;
    }

    public WakedResultReceiver findReceiver(Context context) {
        // A receiver set on the field wins; the new instance made below is not stored, so each
        // call without it creates another.
        if (receiver != null) return receiver;
        Class<?> cls = findReceiverClass(context);
        try {
            // newInstance needs an accessible no-argument constructor; any failure, such as an
            // abstract class, yields null.
            return cls == null ? null : (WakedResultReceiver) cls.newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
