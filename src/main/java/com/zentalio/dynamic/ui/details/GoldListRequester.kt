/*
 * Requests the gold package list from the common view model, always with argument 1.
 */
package com.zentalio.dynamic.ui.details

internal class GoldListRequester(
    private val activity: DynamicVideoDetailsActivity,
) : () -> Unit {
    override fun invoke() = activity.mCommonViewModel.requestGoldQueryList(1)
}
