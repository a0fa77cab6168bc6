/*
 * Supplies the activity's ViewModelStore as a no-argument function, read anew on each call.
 */
package com.zentalio.mine.ui.help

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
