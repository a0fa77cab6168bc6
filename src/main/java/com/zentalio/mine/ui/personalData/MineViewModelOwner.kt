/*
 * Adapts a ComponentActivity into a Koin ViewModelOwner. The activity is used as the store owner
 * and, through a safe cast, as the saved-state registry owner.
 */
package com.zentalio.mine.ui.personalData

import androidx.activity.ComponentActivity
import androidx.savedstate.SavedStateRegistryOwner

import org.koin.androidx.viewmodel.ViewModelOwner

class MineViewModelOwner(private val thisViewModel:ComponentActivity):()->ViewModelOwner{
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(thisViewModel,thisViewModel as? SavedStateRegistryOwner)
    }
}
