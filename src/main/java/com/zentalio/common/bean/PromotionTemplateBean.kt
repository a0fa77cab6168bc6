package com.zentalio.common.bean

/**
 * Description:推广计划 投放套餐
 */
data class PromotionTemplateBean(val id: Int, val goldCount: Double,
                                 val numberMin: Int, val numberMax: Int,
                                 val duration: Int,
                                 val type: Int,
                                 val sort: Int,
                                 var select: Boolean)
