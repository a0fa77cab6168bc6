// Stand-in for the MeiHu beauty UI's CommonCallback (one-value callback).
package com.tormeria.beauty.interfaces;

public interface CommonCallback {
    void callback(Object bean);
}
