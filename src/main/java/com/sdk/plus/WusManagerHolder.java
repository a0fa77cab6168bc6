/*
 * Holds one WusManager, built once when this holder class is first loaded.
 */
package com.sdk.plus;

final class WusManagerHolder {
    static final WusManager INSTANCE = new WusManager((byte) 0);

    private WusManagerHolder() {
    }
}
