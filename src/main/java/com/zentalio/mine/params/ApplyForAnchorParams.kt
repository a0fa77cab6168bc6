/*
 * Anchor application parameters; the labor id and name may be null.
 */
package com.zentalio.mine.params

import com.zentalio.common.params.BaseParams

data class ApplyForAnchorParams(
    val userId: Int,
    val anchorType: Int, //主播类型1-个人 2-工厂
    val laborId: String?, //工号
    val laborName: String?//姓名
) : BaseParams()
