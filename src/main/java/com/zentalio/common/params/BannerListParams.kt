/*
 * Request params; generated equals and toString cover all three fields.
 */
package com.zentalio.common.params

data class BannerListParams(val showType: Int,val province:String,val city:String): BaseParams()
