/*
 * VIP level number with its privilege list; both are required and have no defaults.
 */
package com.zentalio.common.bean

data class VipBean(val lv: Int, val content: List<VipPrivilegeBean>)
