/*
 * Holds one shared string constant so other code can reference it by name.
 */
package com.tormeria.beauty.constant;

public class Constants {

    public static final String PAYLOAD = "payload";
}
