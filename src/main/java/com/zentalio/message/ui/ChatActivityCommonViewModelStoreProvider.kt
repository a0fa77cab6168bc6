/*
 * Returns the activity's own ViewModelStore each time, so stored ViewModels are tied to that
 * activity.
 */
package com.zentalio.message.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ChatActivityCommonViewModelStoreProvider(private val activity: ComponentActivity) :
    () -> ViewModelStore {

    override fun invoke() = activity.viewModelStore
}
