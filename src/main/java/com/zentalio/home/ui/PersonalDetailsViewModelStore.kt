/*
 * Returns the activity's ViewModelStore, reading it on each invoke rather than when the supplier
 * is constructed.
 */
package com.zentalio.home.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class PersonalDetailsViewModelStore(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore = activity.viewModelStore
}
