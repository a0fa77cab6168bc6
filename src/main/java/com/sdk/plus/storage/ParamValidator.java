/*
 * Validates registered component class names. Each check loads the class by name, requires it to
 * extend the matching Android base type, and asks the PackageManager for that component in this
 * package. Any exception, such as an unknown class or a component absent from the manifest, makes
 * the check false.
 */
package com.sdk.plus.storage;

import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Context;

import com.sdk.plus.wake.WakeDispatcher;

/** Checks that the components registered with WusManager exist and are declared in the manifest. */
public final class ParamValidator {
    private ParamValidator() {
    }

    /** No registered service is valid: EnhService is used then. */
    public static boolean isServiceValid(Context context, String className) {
        if (className == null) return true;
        try {
            return Service.class.isAssignableFrom(Class.forName(className))
                    && context.getPackageManager().getServiceInfo(new ComponentName(context, className), 0) != null;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isActivityValid(Context context, String className) {
        // A null name passes, as for services, so an unregistered activity counts as valid.
        if (className == null) return true;
        try {
            return Activity.class.isAssignableFrom(Class.forName(className))
                    && context.getPackageManager().getActivityInfo(new ComponentName(context, className), 0) != null;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isProviderValid(Context context, String className) {
        if (className == null) return true;
        try {
            // Class.forName also runs the class's static initialiser, so a provider class with
            // failing static code makes this check false.
            return ContentProvider.class.isAssignableFrom(Class.forName(className))
                    && context.getPackageManager().getProviderInfo(new ComponentName(context, className), 0) != null;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * True when some manifest receiver extends WakedResultReceiver; the scan is done by
     * WakeDispatcher.findReceiverClass.
     */
    public static boolean hasWakedReceiver(Context context) {
        return WakeDispatcher.findReceiverClass(context) != null;
    }
}
