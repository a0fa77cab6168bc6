/*
 * Makes an id and names usable as a PickerView item.
 */
package com.zentalio.common.bean

import android.text.TextUtils
import com.zentalio.common.widget.PickerView

data class PickerInfo(
    var id: Int = 0,
    var name: String = "",
    var unit: String = "",
    var fullName: String = ""
) : PickerView.PickerItem {

    override fun getText(): String {
        // Shows fullName unless it is empty, then falls back to name.
        return if (TextUtils.isEmpty(fullName)) name else fullName
    }

    override fun getPosition(): Int {
        return id
    }
}
