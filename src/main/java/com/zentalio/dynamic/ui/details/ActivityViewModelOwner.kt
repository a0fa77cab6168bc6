/*
 * Supplies a Koin ViewModelOwner on demand, pairing the activity's ViewModel store with its
 * saved-state registry, or null if the cast fails.
 */
package com.zentalio.dynamic.ui.details

import androidx.activity.ComponentActivity
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class ActivityViewModelOwner(private val activity: ComponentActivity) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(activity, activity as? SavedStateRegistryOwner)
    }
}
