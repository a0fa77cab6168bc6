package com.zentalio.common.utils

import android.view.View
import android.view.ViewGroup

object ViewUtils {
    /** Removes the long-press tooltip of the given items (bottom navigation tabs) by consuming the long press. */
    fun clearToast(view: ViewGroup, ids: List<Int>) {
        ids.forEach { id -> view.findViewById<View>(id)?.setOnLongClickListener { true } }
    }
}
