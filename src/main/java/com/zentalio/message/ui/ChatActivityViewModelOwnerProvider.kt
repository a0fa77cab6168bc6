/*
 * Supplies a Koin ViewModelOwner for the activity. The activity is also passed as the registry
 * owner when it is a SavedStateRegistryOwner.
 */
package com.zentalio.message.ui

import androidx.activity.ComponentActivity
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class ChatActivityViewModelOwnerProvider(private val activity: ComponentActivity) :
    () -> ViewModelOwner {

    override fun invoke() = ViewModelOwner.from(activity, activity as? SavedStateRegistryOwner)
}
