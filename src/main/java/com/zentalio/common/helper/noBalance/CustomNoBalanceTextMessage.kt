/*
 * Holds the payload for a custom chat message whose business ID marks it as a no-balance notice.
 */
package com.zentalio.common.helper.noBalance

import com.tencent.qcloud.tim.uikit.utils.TUIKitConstants

class CustomNoBalanceTextMessage {
    /**
     * 文本事务ID，每个系统自己分配
     */
    @JvmField
    var businessID: String? =
        "no_balance"

    /**
     * 版本号给服务器用的，不用计较
     */
    @JvmField
    var version: Int = TUIKitConstants.version
}
