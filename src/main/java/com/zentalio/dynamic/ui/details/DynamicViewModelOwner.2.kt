package com.zentalio.dynamic.ui.details

import androidx.activity.ComponentActivity
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

internal class DynamicViewModelOwner(
    private val activity: ComponentActivity,
) : Function0<ViewModelOwner> {
    /**
     * Resolved at each call. An activity that is not a SavedStateRegistryOwner gives no state
     * registry.
     */
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(activity, activity as? SavedStateRegistryOwner)
    }
}
