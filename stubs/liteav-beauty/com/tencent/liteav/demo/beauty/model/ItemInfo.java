// Stand-in for the LiteAV beauty demo's ItemInfo: one beauty item (id, effect type, name, level).
package com.tencent.liteav.demo.beauty.model;

public class ItemInfo {
    private int itemId;
    private int itemType;
    private String itemName;
    private int itemLevel;

    public int getItemId() {
        return itemId;
    }

    public int getItemType() {
        return itemType;
    }

    public String getItemName() {
        return itemName;
    }

    public int getItemLevel() {
        return itemLevel;
    }

    public void setItemLevel(int itemLevel) {
        this.itemLevel = itemLevel;
    }
}
