/*
 * Data holder for a chat-up message whose defaults tag a fresh instance with the fixed business ID
 * and the current TUIKit message version.
 */
package com.zentalio.common.helper.accostedMsg

import com.tencent.qcloud.tim.uikit.utils.TUIKitConstants

/**
 * 搭讪相关的数据结构
 * 使用固定的 businessID  businessID = "red_packet_message";
 */
class CustomChatUpMessage {


    @JvmField
    var businessID :String = "red_packet_message"
    //搭讪订单ID
    var orderNo :String = ""
    //金币数量
    var goldCount :String = ""
    var message :String = ""
    var sendUserId :String = ""
    //积分值
    var integral :String = "0.0"

    /**
     * version：代表消息的版本号
     */
    @JvmField
    var version = TUIKitConstants.version
}
