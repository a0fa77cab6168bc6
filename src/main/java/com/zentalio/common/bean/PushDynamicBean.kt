/*
 * Bundles a list of DynamicItemBean entries with their PageInfoParams paging data.
 */
package com.zentalio.common.bean

import com.zentalio.common.params.PageInfoParams

data class PushDynamicBean(
    val dynamics: List<DynamicItemBean>,
    val page: PageInfoParams
)
