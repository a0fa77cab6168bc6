/*
 * Holds a list of VipBean entries, which is empty when none is supplied.
 */
package com.zentalio.common.bean

data class VipJsonBean(
    val vip: List<VipBean> = ArrayList()
)
