package com.sdk.plus.task.scheduler;

import com.sdk.plus.log.Logger;

/** Task timing counted from a base time (set at init, reset when the settings change). */
public final class TaskScheduler {
    private static final TaskScheduler INSTANCE = new TaskScheduler();
    private long baseTime;

    public static TaskScheduler getInstance() {
        return INSTANCE;
    }

    public void setBaseTime(long baseTime) {
        this.baseTime = baseTime;
    }

    public long getBaseTime() {
        return baseTime;
    }

    public void refresh() {
        Logger.log("WUS_TS", "refresh, base " + baseTime);
    }
}
