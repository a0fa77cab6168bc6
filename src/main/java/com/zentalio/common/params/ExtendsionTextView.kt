/*
 * Extension property that reads and writes a TextView's bold flag through its paint's fake-bold
 * setting.
 */
package com.zentalio.common.params

import android.widget.TextView

var TextView.isBolder: Boolean
    get() = paint.isFakeBoldText
    set(value) {
        paint.isFakeBoldText = value
    }
