/*
 * Deletes the current dynamic through the view model when the dialog reports index 2.
 */
package com.zentalio.dynamic.ui.details

/** 确认删除对话框：index==2 执行删除 */
class DeleteDynamicOnConfirm(private val activity: DynamicDetailsActivity) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // Any other index does nothing.
        if (index == 2) {
            activity.mCommonViewModel.requestDelMyDynamic(activity.dynamicId)
        }
    }
}
