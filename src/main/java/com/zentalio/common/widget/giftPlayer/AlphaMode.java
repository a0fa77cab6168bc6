package com.zentalio.common.widget.giftPlayer;

/**
 * How a frame splits into its color half and its alpha half.
 */
public enum AlphaMode {
    LeftColorRightAlpha, // 左边颜色 右边alpha
    LeftAlphaRightColor, // 左边alpha 右边颜色

    TopColorBottomAlpha, // 上边颜色 下边alpha
    TopAlphaBottomColor, // 上边alpha 下边颜色
}
