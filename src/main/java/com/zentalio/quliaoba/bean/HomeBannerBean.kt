/*
 * A serializable banner item whose type defaults to 1, a value HomeBannerAdapter handles.
 */
package com.zentalio.quliaoba.bean

import java.io.Serializable

data class HomeBannerBean(val value:String,val type: Int=1):Serializable
