/*
 * Combines a read-only list of DynamicItemBean entries with one PageInfoParams value.
 */
package com.zentalio.common.bean

import com.zentalio.common.params.PageInfoParams

data class HisPageDynListBean(
    val dynamicNewResp: List<DynamicItemBean>,
    val page: PageInfoParams,
)
