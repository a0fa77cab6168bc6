package com.zentalio.common.params

/**
 * The same params follow or unfollow depending on type: 0 cancels, 1 follows; duration carries
 * recording length.
 */
data class CreateInterestParams(
    val userId: Int,    //用户的id （userId）
    val destUserId: Int,  //被关注用户的id （destUserId）
    val nickName: String,   //被关注用户昵称 （nickName）
    val headPortrait: String,  // 被关注用户头像 （headPortrait）
    val sex: Int,   // 0:男 1:女 （sex）
    val lvMember: Int,   //VIP会员等级 0:非VIP 1:黄金会员... （lvMember）
    val type: Int, // type 0 取消关注 1 关注
    val duration: Int // 灵魂录音时长
) : BaseParams()
