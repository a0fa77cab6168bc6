/*
 * Passes an anchor id to the common view model's gift configuration request, as an (Int) -> Unit
 * callback.
 */
package com.zentalio.dynamic.ui.details

internal class GiftConfigHandler(private val activity: DynamicNewDetailsActivity) : Function1<Int, Unit> {

    override fun invoke(anchorId: Int) {
        activity.mCommonViewModel.requestGetGiftConf(anchorId)
    }
}
