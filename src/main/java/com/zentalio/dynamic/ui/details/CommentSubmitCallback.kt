/*
 * Sends the entered comment text, with the activity's dynamicId, to the view model's comment
 * request.
 */
package com.zentalio.dynamic.ui.details

/**
 * 描述：提交评论
 */
class CommentSubmitCallback(private val activity: DynamicNewDetailsActivity) : (String) -> Unit {
    override fun invoke(content: String) {
        activity.apply {
            mCommonViewModel.requestCommentDynamic(dynamicId, content)
        }
    }
}
