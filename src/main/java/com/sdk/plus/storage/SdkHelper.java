/*
 * Opens the store before ConfigManager.loadFromDb runs, then sets TaskScheduler's base time to
 * now. A second init keeps the open store but resets the base time.
 */
package com.sdk.plus.storage;

import android.content.Context;

import com.sdk.plus.config.ConfigManager;
import com.sdk.plus.core.db.SqlDatabase;
import com.sdk.plus.task.scheduler.TaskScheduler;

/** Opens the SDK store and loads its settings. */
public final class SdkHelper {
    private SdkHelper() {
    }

    public static void init(Context context) {
        SqlDatabase.init(context);
        ConfigManager.loadFromDb();
        TaskScheduler.getInstance().setBaseTime(System.currentTimeMillis());
    }
}
