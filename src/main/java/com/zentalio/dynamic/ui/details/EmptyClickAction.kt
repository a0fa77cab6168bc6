/*
 * Shared no-op callback for a tap that should do nothing.
 */
package com.zentalio.dynamic.ui.details

object EmptyClickAction:()->Unit{
    override fun invoke() {
        //不理会他
    }
}
