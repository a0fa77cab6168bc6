/*
 * Eager singleton whose refresh records the current wall-clock time in lastRefresh and writes it
 * to the debug log under the WUS_AlarmScheduler tag.
 */
package com.sdk.plus.task.scheduler;

import com.sdk.plus.log.Logger;

/** Re-reads its timing when the settings change. */
public final class AlarmScheduler {
    private static final AlarmScheduler INSTANCE = new AlarmScheduler();
    private long lastRefresh;

    public static AlarmScheduler getInstance() {
        return INSTANCE;
    }

    public void refresh() {
        lastRefresh = System.currentTimeMillis();
        Logger.log("WUS_AlarmScheduler", "refresh at " + lastRefresh);
    }
}
