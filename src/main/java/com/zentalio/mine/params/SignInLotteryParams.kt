/*
 * Wraps only a user id in a BaseParams subclass, with copy generated from that field.
 */
package com.zentalio.mine.params

import com.zentalio.common.params.BaseParams

data class SignInLotteryParams(val userId: Int): BaseParams()
