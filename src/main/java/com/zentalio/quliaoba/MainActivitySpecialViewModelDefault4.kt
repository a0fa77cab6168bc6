/*
 * Produces the Koin ViewModelOwner for a ComponentActivity. The activity stores the view models,
 * and it also provides saved state when it implements SavedStateRegistryOwner; otherwise null is
 * passed.
 */
package com.zentalio.quliaoba

import androidx.activity.ComponentActivity
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class MainActivitySpecialViewModelDefault4(private val activity: ComponentActivity)
    : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner =
        ViewModelOwner.from(activity, activity as? SavedStateRegistryOwner)
}
