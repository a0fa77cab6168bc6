/*
 * Holds a public list of LuckItemInfo entries, each with a prize name.
 */
package com.zentalio.common.widget.luckpan;

import java.util.List;

public class LuckBean {
    public List<LuckItemInfo> details;
}
