/*
 * Builds a Koin ViewModelOwner from the activity, anew on each call.
 */
package com.zentalio.mine.ui.help

import androidx.activity.ComponentActivity
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class CommonViewModelOwner(private val activity: ComponentActivity) : Function0<ViewModelOwner> {
    override fun invoke(): ViewModelOwner {
        // The safe cast passes null as the registry owner when the activity is not a
        // SavedStateRegistryOwner.
        return ViewModelOwner.from(activity, activity as? SavedStateRegistryOwner)
    }
}
