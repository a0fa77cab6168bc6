package com.sdk.plus;

/** How the app was woken; type is the value carried in the service intent's "type" extra. */
public enum WakedType {
    FROM_UNKNOWN(-1),
    FROM_ENH_ACTIVITY(1),
    FROM_START_SERVICE(2),
    FROM_DYNAMIC_ACTIVITY(3),
    FROM_BIND_SERVICE(4),
    FROM_PROVIDER(5),
    FROM_OTHERS(6);

    public final int type;

    WakedType(int type) {
        this.type = type;
    }
}
