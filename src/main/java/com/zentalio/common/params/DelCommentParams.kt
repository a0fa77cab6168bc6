package com.zentalio.common.params

/**
 * 评论 动态删除
 */
data class DelCommentParams(
    val userId: Int,  // 用户的id （userId）
    val dynamicId: Int,  //	动态的id  （dynamicId）
    val id: Int  // 自己的评论id （id）pid=0时，是一级评论；不为0时，删除二级回复
) : BaseParams()
