/*
 * Returns the given activity's ViewModelStore on each call, the same behaviour as
 * ActivityViewModelStore.
 */
package com.zentalio.quliaoba

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class SecondActivityViewModelStore(private val activity: ComponentActivity) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
