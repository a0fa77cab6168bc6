/*
 * Adapts a ComponentActivity into a no-argument function that returns that activity's
 * ViewModelStore, read again on each call.
 */
package com.zentalio.dynamic.ui.details

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore = activity.viewModelStore
}
