package com.zentalio.mine.params

import com.zentalio.common.params.BaseParams

/**
 * payChannel accepts 1 or 2; type selects wallet 0, 1 or 2, per field comments.
 */
data class ApplyCashParams(
    val userId: Int,
    val amt: Double,//提现的金额
    val openId: String,//开放ID
    val payChannel: Int,//支付类型1-微信 2-支付宝
    val type: Int//钱包类型0-流水钱包 1-冻结钱包 2-解冻中钱包
) : BaseParams()
