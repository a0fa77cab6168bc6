/*
 * Serializable record of one user's remark, portrait, nickname and ID, all defaulting empty.
 */
package com.zentalio.common.bean

import java.io.Serializable

data class InvisibleUsersInfoListBean(
    var remark: String="",
    var headPortrait: String="",
    var nickName: String = "",
    var userId: String =""
):Serializable
