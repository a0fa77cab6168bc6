/*
 * Bundles user id, record id, receiver name, phone, province, city, area and address; isDefault
 * and isDel are Ints, not Booleans, and no field has a default.
 */
package com.zentalio.mine.params

import com.zentalio.common.params.BaseParams

data class EditReceiveParams(
    val userId:Int,
    val id:Int,
    val receiveName:String,
    val receivePhone:String,
    val receiveProvince:String,
    val receiveCity:String,
    val provinceArea:String,
    val address:String,
    val isDefault:Int,
    val isDel:Int
):BaseParams()
