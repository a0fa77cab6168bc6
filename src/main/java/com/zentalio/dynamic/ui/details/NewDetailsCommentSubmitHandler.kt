/*
 * Sends the text submitted by the comment box as a new comment on the activity's dynamic.
 */
package com.zentalio.dynamic.ui.details

internal class NewDetailsCommentSubmitHandler(private val activity: DynamicNewDetailsActivity) : Function1<String, Unit> {

    override fun invoke(it: String) {
        activity.mCommonViewModel.requestCommentDynamic(activity.dynamicId, it)
    }
}
