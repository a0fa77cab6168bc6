/*
 * Hands out the activity's own ViewModelStore, read each time the lambda is invoked.
 */
package com.zentalio.mine.ui.help

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class CommonViewModelStoreProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
