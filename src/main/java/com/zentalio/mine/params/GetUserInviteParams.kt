package com.zentalio.mine.params

import com.zentalio.common.params.BaseParams

/**
 * Carries only a user id as a BaseParams subclass, without defaults.
 */
data class GetUserInviteParams(
    val userId:Int
):BaseParams()
