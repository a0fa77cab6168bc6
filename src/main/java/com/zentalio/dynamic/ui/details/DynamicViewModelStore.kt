/*
 * Hands back the wrapped activity's ViewModelStore each time it is called, tying stored ViewModels
 * to that activity.
 */
package com.zentalio.dynamic.ui.details

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class DynamicViewModelStore(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}
