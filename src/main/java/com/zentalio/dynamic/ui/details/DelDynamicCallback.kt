/*
 * Turns an Int choice into a delete request for the activity's dynamicId through its view model.
 */
package com.zentalio.dynamic.ui.details

/**
 * 描述：删除动态
 */
class DelDynamicCallback(private val activity: DynamicNewDetailsActivity) : (Int) -> Unit {

    override fun invoke(type: Int) {
        // Any value other than 2 is ignored.
        if (type == 2) {
            activity.apply {
                //删除动态网络请求
                mCommonViewModel.requestDelMyDynamic(dynamicId)
            }
        }
    }
}
