/*
 * Holds the room owner's user id, a frequency and the open type as one BaseParams value.
 */
package com.zentalio.message.params

import com.zentalio.common.params.BaseParams

data class CreatSpeedManBeatParams(
    /**
     * 房主用户Id
     */
    val userId: Int,
    val frequency: Int,
    /**
     * 开放类型
     */
    val roomType: Int
) : BaseParams()
