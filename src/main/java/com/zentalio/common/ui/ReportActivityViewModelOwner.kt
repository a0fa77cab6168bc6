/*
 * Wraps the activity as a Koin ViewModelOwner, and passes it as the saved-state owner only when it
 * implements that interface.
 */
package com.zentalio.common.ui

import androidx.activity.ComponentActivity
import androidx.savedstate.SavedStateRegistryOwner

import org.koin.androidx.viewmodel.ViewModelOwner

class ReportActivityViewModelOwner(private val activity: ComponentActivity) :
    Function0<ViewModelOwner> {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(activity, (activity as? SavedStateRegistryOwner))
    }
}
