/*
 * Callbacks the keypad adapter fires as the entered digit list grows, shrinks or becomes empty.
 */
package com.zentalio.common.widget.code

interface CodePanelListener {
    /**
     * 数字输入结束
     */
    fun onInputNumber(numbers: MutableList<String>)

    /**
     * 密码输入完成
     */
    fun onInputComplete(numbers: MutableList<String>)

    /**
     * 退格
     */
    fun onBackspace(numbers: MutableList<String>)

    /**
     * 清空面板
     */
    fun onClearPanel()
}
