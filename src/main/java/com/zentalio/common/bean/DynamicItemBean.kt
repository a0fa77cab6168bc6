/*
 * Holds one feed post with its author's profile, location, tags and counters, read from JSON
 * through Gson, where "fabulous" maps to fabulousNum. Every constructor parameter has a default,
 * so Kotlin also generates a no-argument constructor, and JSON keys that are absent keep those
 * defaults. The counters, flags, images, draftCount, bannerList and itemLayoutType are var, so
 * they can be changed in place.
 */
package com.zentalio.common.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import java.io.Serializable

// 动态实体
data class DynamicItemBean(
    val age: Int = 0,
    val area: String = "",
    val auditStatus: Int = 0,
    val status: Int = 0,
    val isReal: Int = 0,
    val onlineState: Int = 0,
    val birthdate: String = "",
    val city: String = "",
    var collects: Int = 0,
    var isCollect: Int = 0,
    val content: String = "",
    val coverUrl: String = "",
    val createTime: String = "",
    var discuss: Int = 0,
    @SerializedName("fabulous")
    var fabulousNum: Int = 0,
    var gifCount: Int = 0,
    val headPortrait: String = "",
    val id: Int = 0,
    var images: List<String> = ArrayList(),
    val isExt: Int = 0,
    @SerializedName("isFabulous")
    var isFabulous: Int = 0,
    var isFollow: Int = 0,
    val locAddress: String = "",
    val locArea: String = "",
    val locCity: String = "",
    val locProvince: String = "",
    val lvMember: Int = 0,
    val nickName: String = "",
    val province: String = "",
    val relationUserIdList: List<String> = ArrayList(),
    val relationUserIds: String = "",
    val relationUserList: List<String> = ArrayList(),
    val relationUsers: String = "",
    val resources: String = "",
    val sex: Int = 0,
    val subjectId: String = "",
    val subjectIdList: List<String> = ArrayList(),
    val subjectText: String = "",
    val subjectTextList: List<String> = ArrayList(),
    val tagList: List<String> = ArrayList(),
    val tags: String = "",
    val timeStr: String = "",
    val type: Int = 0,
    val userId: Int = 0,
    var itemLayoutType: Int = 1,
    var draftCount: Int = 0,
    var bannerList: List<BannerListBean>? = ArrayList()
) : MultiItemEntity, Serializable {
    // The multi-type adapter reads the view type from itemLayoutType, which defaults to 1, so an
    // item built with itemLayoutType = 2 reports itemType 2.
    override val itemType: Int
        get() = itemLayoutType
}
