/*
 * Wraps the activity as a Koin ViewModelOwner that serves both as store owner and as saved-state
 * registry, since ComponentActivity is a SavedStateRegistryOwner.
 */
package com.zentalio.dynamic.ui.details

import androidx.activity.ComponentActivity
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class DynamicViewModelOwner(private val activity: ComponentActivity) : Function0<ViewModelOwner> {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(activity, activity as? SavedStateRegistryOwner)
    }
}
