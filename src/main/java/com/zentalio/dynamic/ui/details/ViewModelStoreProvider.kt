/*
 * Exposes the activity's ViewModelStore as a lambda, read from the activity on every invoke.
 */
package com.zentalio.dynamic.ui.details

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
