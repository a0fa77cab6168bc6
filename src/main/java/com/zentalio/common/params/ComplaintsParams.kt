package com.zentalio.common.params

/**
 * 创建投诉 Params
 */
data class ComplaintsParams(
    val userId: Int,  // 用户的id （userId）
    val destUserId: Int,  //	被投诉方user_id （destUserId）
    val nickName: String = "",  // 被投诉方昵称 （nickName）
    val mobile: String? = null,  // 被投诉方手机号码 （mobile）
    val type: Int,  // 0.无，1.直播（视频/音频），2.动态 （type）
    val busId: String,  //	被投诉的业务ID，对应关系请参考type（busId）
    val busTitle: String,  //	被投诉的业务名称，如 动态-评论 （busTitle）
    val content: String,  // 投诉内容 （content）
    val imageUrl: String  // 投诉图片 （imageUrl）
) : BaseParams()
