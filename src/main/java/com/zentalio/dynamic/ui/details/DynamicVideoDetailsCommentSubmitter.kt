/*
 * Forwards each submitted comment message to the shared view model, tagged with the activity's
 * dynamicId.
 */
package com.zentalio.dynamic.ui.details

class DynamicVideoDetailsCommentSubmitter(private val activity: DynamicVideoDetailsActivity) :
    (String) -> Unit {

    override fun invoke(message: String) {
        activity.mCommonViewModel.requestCommentDynamic(activity.dynamicId, message)
    }

}
