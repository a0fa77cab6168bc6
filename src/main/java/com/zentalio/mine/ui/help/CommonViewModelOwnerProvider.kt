/*
 * Wraps a ComponentActivity as a Koin ViewModelOwner, which serves as the ViewModel store owner
 * and, through a safe cast, as the saved-state registry owner.
 */
package com.zentalio.mine.ui.help

import androidx.activity.ComponentActivity
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class CommonViewModelOwnerProvider(
    private val activity: ComponentActivity,
) : () -> org.koin.androidx.viewmodel.ViewModelOwner {
    override fun invoke(): ViewModelOwner =
        ViewModelOwner.from(
            activity,
            activity as? SavedStateRegistryOwner,
        )
}
