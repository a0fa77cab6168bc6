/*
 * Supplies the activity's ViewModelStore on demand, just as ActivityViewModelStoreProvider does,
 * as a no-argument function.
 */
package com.zentalio.login.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider2(
private val activity: ComponentActivity,
): ()->ViewModelStore {
	override fun invoke(): ViewModelStore {
		// The store is read on every call, not captured when the object is built.
		return activity.viewModelStore
	}

}
