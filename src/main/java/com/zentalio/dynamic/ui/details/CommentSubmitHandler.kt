/*
 * Posts the given text as a comment on the activity's current dynamic through its view model.
 */
package com.zentalio.dynamic.ui.details

/** 评论提交：提交动态评论 */
class CommentSubmitHandler(private val activity: DynamicDetailsActivity) : (String) -> Unit {
    override fun invoke(content: String) {
        activity.mCommonViewModel.requestCommentDynamic(activity.dynamicId, content)
    }
}
