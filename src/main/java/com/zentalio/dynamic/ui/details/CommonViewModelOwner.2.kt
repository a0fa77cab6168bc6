package com.zentalio.dynamic.ui.details

import androidx.activity.ComponentActivity
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

internal  class CommonViewModelOwner(
    private val activity: ComponentActivity,
) : Function0<ViewModelOwner> {
    /**
     * Resolved at each call, so the owner reflects the activity as it is then. A
     * non-SavedStateRegistryOwner gives no state registry.
     */
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(activity, activity as? SavedStateRegistryOwner)
    }
}
