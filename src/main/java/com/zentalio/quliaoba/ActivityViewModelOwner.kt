/*
 * Wraps a ComponentActivity as a lazy provider of a Koin ViewModelOwner built from its store and
 * saved-state registry.
 */
package com.zentalio.quliaoba

import androidx.activity.ComponentActivity
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class ActivityViewModelOwner(private val activity: ComponentActivity) : () -> ViewModelOwner {

    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(activity, activity as? SavedStateRegistryOwner)
    }
}
