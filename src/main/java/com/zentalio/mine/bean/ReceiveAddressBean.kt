/*
 * Holds one receive-address record; id and userId are vals, while all other fields are vars that
 * can be edited in place.
 */
package com.zentalio.mine.bean

data class ReceiveAddressBean (
    val userId: Int,
    val id: Int,
    var receiveName: String,
    var receivePhone: String,
    var receiveProvince: String,
    var receiveCity: String,
    var provinceArea: String,
    var address: String,
    var createTime: String,
    var isDefault: Int,
    var isDel: Int
)
