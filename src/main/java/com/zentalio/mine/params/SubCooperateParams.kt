/*
 * Groups eight read-only fields, from an id and type through contact and place text to isDel, into
 * one BaseParams value.
 */
package com.zentalio.mine.params

import com.zentalio.common.params.BaseParams

data class SubCooperateParams(
    val id: Int,
    val cooperateType: Int,
    val content: String,
    val name: String,
    val phone: String,
    val province: String,
    val city: String,
    val isDel: Int
): BaseParams()
