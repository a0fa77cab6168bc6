/*
 * Hands out the activity's ViewModelStore, reading the property on every invoke instead of caching
 * it.
 */
package com.zentalio.mine.ui.personalData

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MineViewModelStore(private val thisViewModels:ComponentActivity):()->ViewModelStore{
    override fun invoke():ViewModelStore{
        return thisViewModels.viewModelStore
    }
}
