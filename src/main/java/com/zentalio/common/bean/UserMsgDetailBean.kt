/*
 * Immutable value grouping banner list, anchor gold, user detail and count.
 */
package com.zentalio.common.bean

data class UserMsgDetailBean(
    val getBannerList: List<BannerListBean>,
    val hisAnchorGold: GetAnchorGoldBean,
    val hisDetail: UserBean,
    val hisDynCount: Int
)
