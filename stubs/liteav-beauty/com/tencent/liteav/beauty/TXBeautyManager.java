// Stand-in for LiteAV's TXBeautyManager: keeps the beauty settings; nothing is rendered.
package com.tencent.liteav.beauty;

/**
 * Only stores the values it is given; the LiteAV class applies these settings to the video it
 * renders, while here nothing is drawn.
 */
public class TXBeautyManager {
    public static final int TXBeautyStyleSmooth = 0;
    public static final int TXBeautyStyleNature = 1;
    public static final int TXBeautyStylePitu = 2;

    private int beautyStyle;
    private float beautyLevel;
    private float whitenessLevel;
    private float ruddyLevel;

    public void setBeautyStyle(int beautyStyle) {
        this.beautyStyle = beautyStyle;
    }

    public void setBeautyLevel(float beautyLevel) {
        this.beautyLevel = beautyLevel;
    }

    public void setWhitenessLevel(float whitenessLevel) {
        this.whitenessLevel = whitenessLevel;
    }

    public void setRuddyLevel(float ruddyLevel) {
        this.ruddyLevel = ruddyLevel;
    }

    @Override
    public String toString() {
        return "style=" + beautyStyle + " beauty=" + beautyLevel + " white=" + whitenessLevel + " ruddy=" + ruddyLevel;
    }
}
