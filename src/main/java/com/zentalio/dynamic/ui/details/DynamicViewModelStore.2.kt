package com.zentalio.dynamic.ui.details

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class DynamicViewModelStore(
    private val activity: ComponentActivity,
) : Function0<ViewModelStore> {
    /**
     * DynamicViewModel shares the activity's store, so it lives as long as the activity's
     * ViewModels do.
     */
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
