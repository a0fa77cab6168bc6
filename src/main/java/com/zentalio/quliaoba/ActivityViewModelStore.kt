/*
 * Exposes an activity's ViewModelStore as a function, read afresh on each call rather than
 * captured.
 */
package com.zentalio.quliaoba

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
