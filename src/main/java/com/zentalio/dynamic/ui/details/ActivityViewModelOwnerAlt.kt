/*
 * Each invoke wraps the activity as a Koin ViewModelOwner, using it as store owner and, when
 * castable, as saved-state registry owner.
 */
package com.zentalio.dynamic.ui.details

import androidx.activity.ComponentActivity
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class ActivityViewModelOwnerAlt(private val activity: ComponentActivity) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(activity, activity as? SavedStateRegistryOwner)
    }
}
