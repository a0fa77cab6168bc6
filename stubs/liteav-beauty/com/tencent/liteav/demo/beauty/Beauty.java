// Stand-in for the LiteAV beauty demo's Beauty interface (applies panel items to TXBeautyManager).
package com.tencent.liteav.demo.beauty;

import android.graphics.Bitmap;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.demo.beauty.model.BeautyInfo;
import com.tencent.liteav.demo.beauty.model.ItemInfo;
import com.tencent.liteav.demo.beauty.model.TabInfo;

public interface Beauty {
    void setBeautyManager(TXBeautyManager beautyManager);

    BeautyInfo getDefaultBeauty();

    void fillingMaterialPath(BeautyInfo beautyInfo);

    void setBeautySpecialEffects(TabInfo tabInfo, int tabPosition, ItemInfo itemInfo, int itemPosition);

    void setCurrentBeautyIndex(BeautyInfo beautyInfo, int index);

    void setCurrentFilterIndex(BeautyInfo beautyInfo, int index);

    void setOnFilterChangeListener(OnFilterChangeListener listener);

    void clear();

    interface OnFilterChangeListener {
        void onChanged(Bitmap filterImage, int index);
    }
}
