/*
 * Requests the gift configuration list and passes the isFree flag to the view model unchanged.
 */
package com.zentalio.dynamic.ui.details

/** 请求礼物配置列表 */
class GiftConfRequest(private val activity: DynamicDetailsActivity) : (Int) -> Unit {
    override fun invoke(isFree: Int) {
        activity.mCommonViewModel.requestGetGiftConf(isFree)
    }
}
