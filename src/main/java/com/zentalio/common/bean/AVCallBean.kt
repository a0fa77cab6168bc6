/*
 * Immutable call data: a nullable peer user model, a call type number and a room id.
 */
package com.zentalio.common.bean

import com.tencent.liteav.login.UserModel

data class AVCallBean(val userModel: UserModel?, val callType: Int, val roomID: Int)
