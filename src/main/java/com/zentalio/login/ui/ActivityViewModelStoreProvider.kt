/*
 * Supplies the activity's ViewModelStore on demand, as a function other code can call without
 * holding the activity.
 */
package com.zentalio.login.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(
private val activity: ComponentActivity,
): ()->ViewModelStore {
	override fun invoke(): ViewModelStore {
		// The store is read on every call rather than captured when the object is built.
		return activity.viewModelStore
	}

}
