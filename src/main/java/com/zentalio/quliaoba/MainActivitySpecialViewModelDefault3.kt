/*
 * Returns the activity's own ViewModelStore, so any view models created through it are held in
 * that activity's store.
 */
package com.zentalio.quliaoba

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MainActivitySpecialViewModelDefault3(private val activity: ComponentActivity)
    : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
