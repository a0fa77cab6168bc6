/*
 * Asks the view model for the gold list, always with argument 1.
 */
package com.zentalio.dynamic.ui.details

/** 动态详情：拉取金币列表 */
class GoldQueryListRequest(private val activity: DynamicDetailsActivity) : () -> Unit {
    override fun invoke() {
        activity.mCommonViewModel.requestGoldQueryList(1)
    }
}
