/*
 * Holds an integer count alongside a list of gift entries; both are required.
 */
package com.zentalio.home.bean

data class MyGiftListBean(
    val haveCount: Int,
    val myGiveGiftResp: List<MyGiveGiftRespBean>
)
