/*
 * Supplies a ViewModelOwner built from the given activity each time it is called.
 */
package com.zentalio.login.ui

import androidx.activity.ComponentActivity
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

internal class ActivityViewModelOwnerProvider(
private val activity: ComponentActivity,
): ()->ViewModelOwner {
	override fun invoke(): ViewModelOwner {
		// The safe cast gives null when the activity is not a SavedStateRegistryOwner, so the
		// owner then has no state registry.
		return ViewModelOwner.from(activity,activity as? SavedStateRegistryOwner)
	}

}
