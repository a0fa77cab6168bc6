/*
 * Supplies a Koin ViewModelOwner in which the same activity serves as both the store owner and the
 * state registry owner.
 */
package com.zentalio.home.ui

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

class PersonalDetailsViewModelOwner(
    private val activity: ComponentActivity
) : Function0<ViewModelOwner> {

    override fun invoke(): ViewModelOwner = ViewModelOwner.from(activity, activity)
}
