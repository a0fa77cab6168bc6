/*
 * Immutable record of one held-back wake event: every field is final and set once by the
 * constructor. toString prints only the type, uas and first-start flag, and PendingEventHandler
 * logs each queued event through it.
 */
package com.sdk.plus.bean;

/** A wake event that arrived before the SDK was initialised. */
public class PendingWakeEvent {
    public final int wakedType;
    public final long time;
    public final String ad;
    public final String pkgName;
    public final String uas;
    public final boolean firstStart;

    public PendingWakeEvent(int wakedType, long time, String ad, String pkgName, String uas, boolean firstStart) {
        this.wakedType = wakedType;
        this.time = time;
        this.ad = ad;
        this.pkgName = pkgName;
        this.uas = uas;
        this.firstStart = firstStart;
    }

    @Override
    public String toString() {
        return "PendingWakeEvent{type=" + wakedType + ", uas=" + uas + ", first=" + firstStart + "}";
    }
}
