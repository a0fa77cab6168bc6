/*
 * Pairs one page of DynamicPromotionBean entries with the PageInfoParams describing that page.
 */
package com.zentalio.dynamic.bean

import com.zentalio.common.params.PageInfoParams

data class MyPromotionBean(
    val dynamicPromotion: List<DynamicPromotionBean>,
    val page: PageInfoParams
)
