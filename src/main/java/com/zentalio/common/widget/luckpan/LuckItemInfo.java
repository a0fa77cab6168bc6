/*
 * Carries the prize name of a single entry in a public field.
 */
package com.zentalio.common.widget.luckpan;

public class LuckItemInfo {
    public String prize_name;
}
