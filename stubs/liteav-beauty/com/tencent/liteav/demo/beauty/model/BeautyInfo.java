// Stand-in for the LiteAV beauty demo's BeautyInfo: the panel's background colour and tabs.
package com.tencent.liteav.demo.beauty.model;

import java.util.List;

public class BeautyInfo {
    private String beautyBg;
    private List<TabInfo> beautyTabList;

    public String getBeautyBg() {
        return beautyBg;
    }

    public List<TabInfo> getBeautyTabList() {
        return beautyTabList;
    }
}
