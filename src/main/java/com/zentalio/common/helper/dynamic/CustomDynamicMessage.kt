/*
 * Carries a dynamic custom message, which CustomDynamicTIMUIController reads to fill the cover,
 * text, avatar and nickname of its chat card.
 */
package com.zentalio.common.helper.dynamic

import com.tencent.qcloud.tim.uikit.utils.TUIKitConstants

class CustomDynamicMessage {
    @JvmField
    var businessID = "dynamic"

    /**
     * 动态标题(或者内容)
     */
    var dynamicName: String = ""

    /**
     * 动态封面
     */
    var dynamicCover: String = ""

    /**
     *  动态id
     */
    var dynamicId: String = ""

    /**
     *  用户ID
     */
    var dynamicUserId: String = ""

    /**
     * 用户头像
     */
    var dynamicUserHeadPortrait: String = ""

    /**
     * 用户昵称
     */
    var dynamicUserNickname: String = ""

    /**
     * 动态类型 1图文 2文本 3视频
     */
    var dynamicType: String = ""

    /**
     * version ,内部使用，无视
     */
    @JvmField
    var version: Int = TUIKitConstants.version
}
