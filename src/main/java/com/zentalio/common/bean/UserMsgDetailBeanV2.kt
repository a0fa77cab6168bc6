/*
 * Adds a MyMountsBean to UserMsgDetailBean's four read-only fields, with value equality.
 */
package com.zentalio.common.bean

data class UserMsgDetailBeanV2(
    val getBannerList: List<BannerListBean>,
    val hisAnchorGold: GetAnchorGoldBean,
    val hisDetail: UserBean,
    val hisDynCount: Int,
    val getMyMountsResp: MyMountsBean
)
