package com.zentalio.dynamic.ui.details

/**
 * Same request as NewDetailsCommentSubmitHandler, for a second comment input.
 */
internal class CommentSubmitHandler2(private val activity: DynamicNewDetailsActivity) : Function1<String, Unit> {

    override fun invoke(it: String) {
        activity.mCommonViewModel.requestCommentDynamic(activity.dynamicId, it)
    }
}
