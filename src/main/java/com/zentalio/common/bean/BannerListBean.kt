/*
 * An immutable banner record with text, image, link, start and end times, and integer flags; every
 * field must be supplied.
 */
package com.zentalio.common.bean

data class BannerListBean(
    val content: String,
    val createTime: String,
    val endTime: String,
    val id: Int,
    val imageUrl: String,
    val isDel: Int,
    val jumpLink: String,
    val showType: Int,
    val skipType: Int,
    val startTime: String,
    val status: Int,
    val title: String
)
