/*
 * Carries one integer type value as a BaseParams request payload.
 */
package com.zentalio.common.params

data class GiftConfigParams(
    /***
     * 礼物类型
     */
    val type:Int
):BaseParams(){
}
