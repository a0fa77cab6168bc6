/*
 * Holds the single WakeDispatcher, created eagerly, that getInstance returns to every caller.
 */
package com.sdk.plus.wake;

public final class WakeDispatcherProvider {
    private static final WakeDispatcher INSTANCE = new WakeDispatcher();

    private WakeDispatcherProvider() {
    }

    public static WakeDispatcher getInstance() {
        return INSTANCE;
    }
}
