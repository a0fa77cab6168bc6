// Stand-in for the LiteAV beauty demo's TabInfo: a tab of beauty items and its default selection.
package com.tencent.liteav.demo.beauty.model;

import java.util.List;

public class TabInfo {
    private List<ItemInfo> tabItemList;
    private int tabItemListDefaultSelectedIndex;

    public List<ItemInfo> getTabItemList() {
        return tabItemList;
    }

    public int getTabItemListDefaultSelectedIndex() {
        return tabItemListDefaultSelectedIndex;
    }
}
