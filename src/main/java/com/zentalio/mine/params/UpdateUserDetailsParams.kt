/*
 * Holds userId and type with eight nullable location, keyword and skin URL fields, none defaulted,
 * so callers pass all ten.
 */
package com.zentalio.mine.params

import com.zentalio.common.params.BaseParams

data class UpdateUserDetailsParams(
    val userId: Int,
    val type: Int,
    val keyWord: String?,
    val province: String?,
    val city: String?,
    val area: String?,
    val town: String?,
    val address: String?,
    val chatSkinUrl: String?,
    val homeSkinUrl: String?
) : BaseParams()
