/*
 * Holds a user's text, voice length, voice URL and image URL; id defaults to 0 when omitted.
 */
package com.zentalio.mine.params

import com.zentalio.common.params.BaseParams

data class CreateTemplateParams(
    val userId:Int,
    val contentText:String,
    val voiceLength:Int,
    val voiceUrl:String,
    val imageUrl:String,
    val id:Int = 0
):BaseParams()
