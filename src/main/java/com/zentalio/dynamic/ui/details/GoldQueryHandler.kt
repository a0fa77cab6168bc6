/*
 * Requests the gold query list from the common view model, always passing 1.
 */
package com.zentalio.dynamic.ui.details

internal class GoldQueryHandler(private val activity: DynamicNewDetailsActivity) : Function0<Unit> {

    override fun invoke() {
        activity.mCommonViewModel.requestGoldQueryList(1)
    }
}
