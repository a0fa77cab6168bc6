/*
 * Mutable share-dialog entry pairing a channel type and name with an optional conversation; icon
 * and state have defaults.
 */
package com.zentalio.common.bean

import com.zentalio.common.R
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo

data class DynamicShareDialogBean(
    var type: Int, // 分享频道
    var name: String,
    var conversationInfo: ConversationInfo? = null, // 额外的数据
    var icon: Int = R.drawable.ic_dynamic_share_wechat,
    var state: Int = 0
)
