/*
 * Holds the app's registered service, activity and provider class names. In init it checks them
 * against the app, stores the context in shared SDK state, and starts the wake service with a
 * "user" start that carries the names. Register calls must come before init, because init reads
 * the fields as they are at that moment. Names never registered are checked as null and sent as
 * the text "null".
 */
package com.sdk.plus;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sdk.plus.state.SdkState;
import com.sdk.plus.storage.ParamValidator;
import com.sdk.plus.storage.SdkHelper;

public class WusManager {
    private String userServiceClassName;
    private String userActivityClassName;
    private String providerClassName;

    private WusManager() {
    }

    WusManager(byte marker) {
        this();
    }

    /**
     * Returns the one shared instance held by WusManagerHolder, so names registered on it are the
     * ones init reads.
     */
    public static WusManager getInstance() {
        return WusManagerHolder.INSTANCE;
    }

    public void init(Context context) throws ClassNotFoundException {
        if (context == null) {
            throw new IllegalArgumentException("context is null.");
        }

        // Checks run in order and the first failure throws. Nothing is stored before every check
        // passes.
        boolean validate = ParamValidator.isServiceValid(context, userServiceClassName);
        if (!validate) {
            throw new ClassNotFoundException("parameter [userService] : " + userServiceClassName + " is illegal.");
        }
        validate = ParamValidator.isActivityValid(context, userActivityClassName);
        if (!validate) {
            throw new ClassNotFoundException("parameter [userActivity] : " + userActivityClassName + " is illegal.");
        }
        validate = ParamValidator.hasWakedReceiver(context);
        if (!validate) {
            throw new ClassNotFoundException("you must extends [WakedResultReceiver] for receiver waked event or check your AndroidManifest");
        }
        validate = ParamValidator.isProviderValid(context, providerClassName);
        if (!validate) {
            throw new ClassNotFoundException("parameter [userProvider] : " + providerClassName + " is illegal.");
        }

        try {
            StringBuilder builder = new StringBuilder();
            // Builds provider|service|activity, for example null|com.app.MyService|null when only
            // a service was registered; EnhService forwards it unchanged.
            builder.append(providerClassName == null ? "null" : providerClassName).append("|")
                    .append(userServiceClassName == null ? "null" : userServiceClassName).append("|")
                    .append(userActivityClassName == null ? "null" : userActivityClassName);
            SdkState.appContext = context;
            SdkHelper.init(context);

            String componentStr = builder.toString();
            Intent intent = new Intent();
            // Starts the registered service, or EnhService when none is registered. The "user"
            // marker makes onStartCommand take the forwarding path.
            intent.setClassName(context.getPackageName(), TextUtils.isEmpty(userServiceClassName) ? "com.sdk.plus.EnhService" : userServiceClassName);
            intent.putExtra("from", "user");
            intent.putExtra("componentStr", componentStr);
            // Failures here, including those from startService, are caught, so init returns
            // normally once validation has passed.
            context.startService(intent);
        } catch (Throwable e) {
        }
    }

    /**
     * UserActivity专用注册的activity
     */
    public void registerUserActivity(Class clazz) {
        // A null class is ignored and keeps the earlier name; a later non-null call replaces it.
        if (clazz != null) {
            this.userActivityClassName = clazz.getName();
        }
    }

    public void registerUserService(Class clazz) {
        // Same null rule as registerUserActivity; when no service is registered, init starts
        // EnhService instead.
        if (clazz != null) {
            this.userServiceClassName = clazz.getName();
        }
    }

    public void registerProvider(Class clazz) {
        if (clazz != null) {
            this.providerClassName = clazz.getName();
        }
    }
}
