/*
 * Passes the given op code to the common view model to request gift configuration.
 */
package com.zentalio.dynamic.ui.details

internal class GiftConfRequester(
    private val activity: DynamicVideoDetailsActivity,
) : (Int) -> Unit {
    override fun invoke(op: Int) = activity.mCommonViewModel.requestGetGiftConf(op)
}
