/*
 * Holds one page of VipTopBean entries together with its PageInfoParams.
 */
package com.zentalio.mine.bean

import com.zentalio.common.params.PageInfoParams

data class VipTopListBean(
  val list: List<VipTopBean>,
  val page: PageInfoParams
)
