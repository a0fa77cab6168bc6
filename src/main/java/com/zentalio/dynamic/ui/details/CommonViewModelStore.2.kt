package com.zentalio.dynamic.ui.details

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class CommonViewModelStore(
    private val activity: ComponentActivity,
) : Function0<ViewModelStore> {
    /**
     * CommonViewModel instances live in the activity's own store and share its lifetime.
     */
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
