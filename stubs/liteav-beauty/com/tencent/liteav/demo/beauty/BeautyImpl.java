// Stand-in for the LiteAV beauty demo's BeautyImpl: maps item types to TXBeautyManager settings.
package com.tencent.liteav.demo.beauty;

import android.content.Context;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.demo.beauty.model.BeautyInfo;
import com.tencent.liteav.demo.beauty.model.ItemInfo;
import com.tencent.liteav.demo.beauty.model.TabInfo;
import com.tencent.liteav.demo.beauty.utils.BeautyUtils;

import java.util.List;

public class BeautyImpl implements Beauty {
    private static final int ITEM_TYPE_SMOOTH = 0;
    private static final int ITEM_TYPE_NATURAL = 1;
    private static final int ITEM_TYPE_PITU = 2;
    private static final int ITEM_TYPE_WHITENESS = 3;
    private static final int ITEM_TYPE_RUDDY = 4;

    private TXBeautyManager beautyManager;
    private OnFilterChangeListener onFilterChangeListener;

    public BeautyImpl(Context context) {
    }

    @Override
    public void setBeautyManager(TXBeautyManager beautyManager) {
        this.beautyManager = beautyManager;
    }

    @Override
    public BeautyInfo getDefaultBeauty() {
        return BeautyUtils.createBeautyInfo(BeautyUtils.readAssetsFile(BeautyUtils.DEFAULT_BEAUTY_FILE));
    }

    /** No downloadable materials here, so there are no paths to fill in. */
    @Override
    public void fillingMaterialPath(BeautyInfo beautyInfo) {
    }

    @Override
    public void setBeautySpecialEffects(TabInfo tabInfo, int tabPosition, ItemInfo itemInfo, int itemPosition) {
        if (beautyManager == null || itemInfo == null) {
            return;
        }
        int level = Math.max(itemInfo.getItemLevel(), 0);
        // Dispatch here looks only at the item type and ignores the tab, and any type beyond these
        // five does nothing, while the demo also applies filters and other effects.
        switch (itemInfo.getItemType()) {
            case ITEM_TYPE_SMOOTH:
                beautyManager.setBeautyStyle(TXBeautyManager.TXBeautyStyleSmooth);
                beautyManager.setBeautyLevel(level);
                break;
            case ITEM_TYPE_NATURAL:
                beautyManager.setBeautyStyle(TXBeautyManager.TXBeautyStyleNature);
                beautyManager.setBeautyLevel(level);
                break;
            case ITEM_TYPE_PITU:
                beautyManager.setBeautyStyle(TXBeautyManager.TXBeautyStylePitu);
                beautyManager.setBeautyLevel(level);
                break;
            case ITEM_TYPE_WHITENESS:
                beautyManager.setWhitenessLevel(level);
                break;
            case ITEM_TYPE_RUDDY:
                beautyManager.setRuddyLevel(level);
                break;
            default:
                break;
        }
    }

    @Override
    public void setCurrentBeautyIndex(BeautyInfo beautyInfo, int index) {
        applyItem(beautyInfo, 0, index);
    }

    /** The filter tab is the second one; a filter change is reported to the listener. */
    @Override
    public void setCurrentFilterIndex(BeautyInfo beautyInfo, int index) {
        if (applyItem(beautyInfo, 1, index) && onFilterChangeListener != null) {
            // The listener always receives a null image in this stub, where the demo passes the
            // selected filter's bitmap.
            onFilterChangeListener.onChanged(null, index);
        }
    }

    @Override
    public void setOnFilterChangeListener(OnFilterChangeListener listener) {
        onFilterChangeListener = listener;
    }

    @Override
    public void clear() {
        if (beautyManager != null) {
            beautyManager.setBeautyLevel(0);
            beautyManager.setWhitenessLevel(0);
            beautyManager.setRuddyLevel(0);
        }
    }

    private boolean applyItem(BeautyInfo beautyInfo, int tabPosition, int index) {
        List<TabInfo> tabs = beautyInfo == null ? null : beautyInfo.getBeautyTabList();
        if (tabs == null || tabPosition >= tabs.size()) {
            return false;
        }
        TabInfo tab = tabs.get(tabPosition);
        if (tab.getTabItemList() == null || index < 0 || index >= tab.getTabItemList().size()) {
            return false;
        }
        setBeautySpecialEffects(tab, tabPosition, tab.getTabItemList().get(index), index);
        return true;
    }
}
