/*
 * Pairs user id, dynamicId and operation Ints with a nested PageInfoParams page object.
 */
package com.zentalio.mine.params

import com.zentalio.common.params.BaseParams
import com.zentalio.common.params.PageInfoParams

data class FabulousListParams(
    val userId:Int,
    val dynamicId:Int,
    val operation:Int,
    val page:PageInfoParams
):BaseParams()
