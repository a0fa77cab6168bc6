/*
 * Eager singleton whose refresh records the current wall-clock time in lastRefresh and writes it
 * to the debug log under the WUS_StatsScheduler tag.
 */
package com.sdk.plus.task.scheduler;

import com.sdk.plus.log.Logger;

/** Re-reads its timing when the settings change. */
public final class StatsScheduler {
    private static final StatsScheduler INSTANCE = new StatsScheduler();
    private long lastRefresh;

    public static StatsScheduler getInstance() {
        return INSTANCE;
    }

    public void refresh() {
        lastRefresh = System.currentTimeMillis();
        Logger.log("WUS_StatsScheduler", "refresh at " + lastRefresh);
    }
}
