/*
 * One keypad key: a label plus a type code that PanelAdapter checks when binding and handling
 * taps.
 */
package com.zentalio.common.widget.code

class PasswordItem(var number: String) {
    /**
     * It defaults to 0, which matches no constant below.
     */
    var type = 0

    override fun toString(): String {
        return "PasswordItem{" +
                "type=" + type +
                ", number=" + number +
                '}'.toString()
    }

    companion object {
        val TYPE_NUMBER = 1 //数字
        val TYPE_BACKSPACE = 2 //退格
        val TYPE_CLEAR = 3 //清空
    }
}
